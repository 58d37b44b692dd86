// Stand-in for a Play Billing internal channel under a renamed package (outside code).
package app.ipc.protocol;

public class BillingChannel {
}
