package reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.demo.carhudspeedometer.activity.DigiSpeedActivity;

/**
 * End of the DigiSpeed intro reveal (kind 4): the G-bars go back to zero and gaugeReady is set, so
 * the sensor updates drive them from now on. A cancelled reveal (the screen closing) leaves
 * gaugeReady as it is.
 */
public final class RevealEndListener extends AnimatorListenerAdapter {
    public final DigiSpeedActivity activity;
    public final int kind;
    public boolean cancelled;

    public RevealEndListener(DigiSpeedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity.lateralGauge != null) {
            activity.lateralGauge.setValue(0f);
        }
        if (activity.longitudinalGauge != null) {
            activity.longitudinalGauge.setValue(0f);
        }
        activity.gaugeReady = 1;
    }
}
