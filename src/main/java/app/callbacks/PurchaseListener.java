/*
 * Collects three callbacks for DigitalMainActivity in one class: a web licensing error, an
 * activity result carrying a navigation destination, and the result of a billing purchase query.
 * The mode only affects the purchase query handling in j. When a listed purchase passes the check,
 * premium is granted at once. Otherwise mode 4 schedules a delayed re-query through
 * ActionRunnable, and the default mode clears the cached subscription flag and may start a
 * background premium re-check.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;
import java.util.List;

public final class PurchaseListener implements h.b_2, a4.j_2, LicenseCallback {
    public final DigitalMainActivity activity;
    public final int mode;

    public PurchaseListener(DigitalMainActivity digitalMainActivity, int mode) {
        this.mode = mode;
        this.activity = digitalMainActivity;
    }

    /**
     * A web error only clears the navigating flag and logs a warning.
     */
    public void onWebError(String error) {
        this.activity.isNavigating = false;
        Log.w("DF_WEB", error);
    }

    public void l(Object obj) {
        h.a_2 activityResult = (h.a_2) obj;
        int i = DigitalMainActivity.alertStateD;
        DigitalMainActivity digitalMainActivity = this.activity;
        digitalMainActivity.getClass();
        // Only a result code of -1 (RESULT_OK) with data starts navigation; a missing latitude or
        // longitude extra becomes 0.0, and a missing name becomes null.
        if (activityResult.a == -1) {
            Intent data = activityResult.b;
            if (data != null) {
                digitalMainActivity.startNavigation(new LatLng(data.getDoubleExtra("extra_dest_lat", 0.0d), data.getDoubleExtra("extra_dest_lng", 0.0d)), data.getStringExtra("extra_dest_name"));
            }
        }
    }

    public void j(a4.e_2 billingResult, List list) {
        switch (this.mode) {
            case 4:
                int i = DigitalMainActivity.alertStateD;
                DigitalMainActivity digitalMainActivity = this.activity;
                // A failed query (code other than 0) or a null list does nothing in either mode.
                if (billingResult.a == 0 && list != null) {
                    Iterator it = list.iterator();
                    boolean premiumPurchase = false;
                    // Premium is granted as soon as the first purchase with a() equal to 1 is
                    // seen, and the remaining entries are not checked.
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();
                        if (purchase.a() == 1) {
                            premiumPurchase = true;
                        }
                        if (premiumPurchase) {
                            DigitalMainActivity.grantPremium(digitalMainActivity.getApplicationContext());
                            return;
                        }
                    }
                    if (!DigitalMainActivity.premiumActive) {
                        // When no purchase matches, ActionRunnable mode 9 runs on the main thread
                        // after 15000 ms (15 s); mode 9 queries with listener mode 6, so each
                        // mode-4 query triggers at most one delayed retry.
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(digitalMainActivity, 9), 15000);
                        return;
                    }
                    return;
                }
                return;
            default:
                i = DigitalMainActivity.alertStateD;
                digitalMainActivity = this.activity;
                if (billingResult.a == 0 && list != null) {
                    Iterator it2 = list.iterator();
                    boolean premiumPurchase2 = false;
                    while (it2.hasNext()) {
                        Purchase purchase2 = (Purchase) it2.next();
                        if (purchase2.a() == 1) {
                            premiumPurchase2 = true;
                        }
                        if (premiumPurchase2) {
                            DigitalMainActivity.grantPremium(digitalMainActivity.getApplicationContext());
                            return;
                        }
                    }
                    if (!DigitalMainActivity.premiumActive) {
                        // The previous cached value is read before it is overwritten with false,
                        // so the check below still sees whether a subscription used to be cached.
                        boolean hadSubscription = DigitalMainActivity.hasOwnSubscription(digitalMainActivity.getApplicationContext());
                        digitalMainActivity.getApplicationContext().getSharedPreferences("drive_premium_cache", 0).edit().putBoolean("own_subscription", false).apply();
                        // Only a user who had a cached subscription and has no web premium session
                        // gets the blocking check of ActionRunnable mode 10, run on a new thread.
                        if (hadSubscription && !WebSessionHelper.isPremium(digitalMainActivity.getApplicationContext())) {
                            new Thread(new ActionRunnable(digitalMainActivity, 10)).start();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
