// Stand-in for the Play BillingClient under the readable names the paywall calls (outside code).
// There is no Play Store here: no product is offered and a purchase flow never pays, unless a
// test sets the test hooks below (no app code sets them).
package app.helpers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.alerts.AlertCallback;
import app.callbacks.DialogActionHolder;
import app.delegate.TaggedDelegate;
import app.maps.ActionDelegate;
import app.result.QueryResult;

import java.util.ArrayList;
import java.util.List;

public class AdManager extends a4.a_2 {
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Test hook, set only by tests: the product details the product query offers. */
    public static List<PurchaseInfo> offeredProducts = new ArrayList<>();

    /** Test hook: the flow params the last launchBilling call was handed (kept, never acted on). */
    public static AlertCallback lastFlowParams;

    /** Test hook, set only by tests: the purchases the purchase query finds (none unless a test owns one). */
    public static List<com.android.billingclient.api.Purchase> ownedPurchases = new ArrayList<>();

    @Override
    protected List ownedPurchases() {
        return new ArrayList(ownedPurchases);
    }

    public boolean isReady() {
        return w();
    }

    /** launchBillingFlow: answers BILLING_UNAVAILABLE (3); nothing is bought. */
    public QueryResult launchBilling(Activity activity, AlertCallback flowParams) {
        lastFlowParams = flowParams;
        return new QueryResult(3, "Billing is not available");
    }

    /** queryProductDetailsAsync: answers OK with the offered product details (none unless a test set some). */
    public void queryProductDetails(ActionDelegate params, final DialogActionHolder listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.postResult(new QueryResult(0, ""), new TaggedDelegate(new ArrayList(offeredProducts), new ArrayList()));
            }
        });
    }
}
