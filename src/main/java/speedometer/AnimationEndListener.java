package speedometer;

import android.view.animation.Animation;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

/**
 * Listener of the dashboard's slide-in (kind 0) and slide-out (kind 1) animations. The views that
 * run them keep their own state, so the dashboard has nothing to follow up when they start, repeat
 * or end.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final DigitalMainActivity activity;
    public final int kind;

    public AnimationEndListener(DigitalMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
