// Stand-in for Play Billing BillingClientStateListener under a renamed package (outside code).
package app.billing;

public interface BillingListener {
    void onBillingSetupFinished(BillingResult billingResult);

    /** The connection was lost; callers that name it onRetry retry the setup there. */
    default void onBillingServiceDisconnected() {
        onRetry();
    }

    default void onRetry() {
    }
}
