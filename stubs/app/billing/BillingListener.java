// Stand-in for Play Billing BillingClientStateListener under a renamed package (outside code).
package app.billing;

public interface BillingListener {
    void onBillingSetupFinished(BillingResult billingResult);

    default void onBillingServiceDisconnected() {
    }
}
