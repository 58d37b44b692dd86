// Stand-in for the Play BillingClient under readable names (outside code): the connection
// succeeds and nothing is ever bought (see a4.a_2).
package app.billing;

public class AdManager extends a4.a_2 {
    public Object purchasesListener;

    public boolean isLoaded() {
        return w();
    }

    /** queryPurchasesAsync under a readable name. */
    public void query(a4.m params, a4.j_2 listener) {
        d(params, listener);
    }

    /** startConnection: the listener hears the setup result on the main looper. */
    public void load(final BillingListener listener) {
        e(new a4.b_2() {
            @Override
            public void i(a4.e_2 billingResult) {
                listener.onBillingSetupFinished(new BillingResult(billingResult.a, billingResult.b));
            }

            @Override
            public void n() {
                listener.onBillingServiceDisconnected();
            }
        });
    }
}
