package app.actions;

import com.android.billingclient.api.Purchase;
import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import java.util.List;

import app.maps.ActionDelegate;

/**
 * Answer to the subscription query the digital speed screen sends once billing is set up (kind
 * 10, owner the screen's ActionDelegate). A purchased subscription turns premium on, as the
 * screen's own purchase and start-up checks do; an empty or failed answer leaves it as it is.
 */
public final class PurchaseQueryCallback implements a4.j_2 {
    public final ActionDelegate owner;
    public final int kind;

    public PurchaseQueryCallback(ActionDelegate owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void j(a4.e_2 billingResult, List list) {
        if (billingResult.a != 0 || list == null || list.isEmpty()) {
            return;
        }
        if (((Purchase) list.get(0)).a() == 1) {
            DigiSpeedActivity activity = (DigiSpeedActivity) owner.target;
            DigitalMainActivity.markPurchased(activity.getApplicationContext());
            DigitalMainActivity.premiumUser = 1;
        }
    }
}
