package app.ui;

import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

/**
 * Hands the answer of the other app's premium provider back on the UI thread. Mode 2: a premium
 * answer unlocks premium for this run only; it is not cached as the app's own subscription, so
 * the next check decides again. A non-premium answer changes nothing.
 */
public final class PremiumResultRunnable implements Runnable {
    public final DigitalMainActivity activity;
    public final boolean premium;
    public final int mode;

    public PremiumResultRunnable(DigitalMainActivity activity, boolean premium, int mode) {
        this.activity = activity;
        this.premium = premium;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (!this.premium || this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        DigitalMainActivity.premiumActive = true;
        DigitalMainActivity.activeNavigationCount = Math.max(1, DigitalMainActivity.activeNavigationCount);
        DigitalMainActivity.premiumLevel = 1;
        DigitalMainActivity.alertStateE = 1;
        AlaramSpeedActivity.recordingState = 1;
    }
}
