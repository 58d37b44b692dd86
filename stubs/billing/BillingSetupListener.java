// Stand-in for Play Billing BillingClientStateListener under a renamed package (outside code).
package billing;

public interface BillingSetupListener {
    void onBillingSetupFinished(BillingOutcome outcome);

    void onBillingServiceDisconnected();
}
