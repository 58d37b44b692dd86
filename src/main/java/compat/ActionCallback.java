package compat;

import billing.BillingOutcome;
import billing.PurchaseQueryListener;

import com.android.billingclient.api.Purchase;
import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import java.util.List;

/**
 * Answer to the subscription query the speed-text screen sends once billing is set up (kind 18,
 * target the screen's TaggedDelegate). A purchased subscription turns the premium flags on; an
 * empty or failed answer leaves them as they are.
 */
public class ActionCallback implements PurchaseQueryListener {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(BillingOutcome outcome, List<?> purchases) {
        if (outcome.responseCode != 0 || purchases == null || purchases.isEmpty()) {
            return;
        }
        if (((Purchase) purchases.get(0)).a() == 1) {
            DigitalMainActivity.premiumFlag = 1;
            AlaramSpeedActivity.recordingState = 1;
        }
    }
}
