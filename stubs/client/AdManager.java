// Stand-in for the Play BillingClient under a renamed package (outside code): the connection
// succeeds and nothing is ever bought (see a4.a_2).
package client;

import billing.BillingOutcome;
import billing.BillingSetupListener;

public class AdManager extends a4.a_2 {
    public Object purchasesListener;

    public boolean isReady() {
        return w();
    }

    /** The listener hears the setup result on the main looper. */
    public void startConnection(final BillingSetupListener listener) {
        e(new a4.b_2() {
            @Override
            public void i(a4.e_2 billingResult) {
                listener.onBillingSetupFinished(new BillingOutcome(billingResult.a, billingResult.b));
            }

            @Override
            public void n() {
                listener.onBillingServiceDisconnected();
            }
        });
    }

    /** queryPurchasesAsync with a listener that takes the result as a BillingOutcome. */
    public void queryPurchases(a4.m params, final billing.PurchaseQueryListener listener) {
        d(params, new a4.j_2() {
            @Override
            public void j(a4.e_2 billingResult, java.util.List list) {
                listener.onQueryPurchasesResponse(new BillingOutcome(billingResult.a, billingResult.b), list);
            }
        });
    }
}
