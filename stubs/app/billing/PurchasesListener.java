// Stand-in for Play Billing PurchasesUpdatedListener under a renamed package (outside code).
package app.billing;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
