package app.consent;

import com.demo.carhudspeedometer.activity.DigiSpeedActivity;

import java.util.List;

import app.adapter.DelegatingAdapter;

/**
 * The digital speed screen's purchases listener (kind 28), handed to its billing client: a
 * verified subscription is handled as DelegatingAdapter does for that screen.
 */
public final class consentListenerHolder implements a4.k_2 {
    public final DigiSpeedActivity activity;
    public final int kind;

    public consentListenerHolder(DigiSpeedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void g(a4.e_2 billingResult, List purchases) {
        new DelegatingAdapter(activity, kind).g(billingResult, purchases);
    }
}
