package anim;

import android.animation.ValueAnimator;

import com.demo.carhudspeedometer.activity.DigiSpeedActivity;

/**
 * Frames of the DigiSpeed intro reveal (kind 3): after the logo dialog the two G-bars sweep through
 * the animated value (-0.6 to 0.6 and back to 0), so both gauges are seen moving once before they
 * follow the sensors.
 */
public final class RevealUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DigiSpeedActivity activity;
    public final int kind;

    public RevealUpdateListener(DigiSpeedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        float value = (Float) animation.getAnimatedValue();
        if (activity.lateralGauge != null) {
            activity.lateralGauge.setValue(value);
        }
        if (activity.longitudinalGauge != null) {
            activity.longitudinalGauge.setValue(value);
        }
    }
}
