// Stand-in for the Play BillingClient under a renamed package (outside code).
package app.admanager;

public class AdManager extends app.billing.AdManager {
}
