// Stand-in for Play Billing BillingClientStateListener (outside code): i = setup finished,
// n = service disconnected.
package a4;

public interface b_2 {
    void i(e_2 billingResult);

    void n();
}
