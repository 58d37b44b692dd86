package animation;

import android.animation.ValueAnimator;
import android.view.View;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

/**
 * Pulse of the dashboard's "LIVE WEATHER" banner (kind 4): each animation frame sets the banner's
 * alpha to the animated value. Nothing happens once the banner is gone.
 */
public final class PulseAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DigitalMainActivity activity;
    public final int kind;

    public PulseAnimationListener(DigitalMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View banner = activity.liveWeatherBanner;
        if (banner != null) {
            banner.setAlpha((Float) animation.getAnimatedValue());
        }
    }
}
