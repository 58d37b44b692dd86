/*
 * Runs one step of a timed sequence on the DigitalMainActivity, chosen by mode. Mode 1 fades the
 * view out over 100 ms, and the end action runs mode 2. Mode 2 resets GpsService trip stats and,
 * 2000 ms later on the main thread, runs mode 3, which takes the default branch. That branch shows
 * both icons, sets digiSpeedActive, opens a speed screen and hides the view. Mode 0 is separate
 * and redraws the route overlay only when the activity and view are ready.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.demo.carhudspeedometer.services.GpsService;

public final class DigitalMainRunnable implements Runnable {

    public final int mode;
    public final DigitalMainActivity activity;
    public final View view;

    public DigitalMainRunnable(DigitalMainActivity activity, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                // A positive sessionState opens DigiSpeedActivity and first clears sessionState
                // and mapMode to 0. Zero or a negative value opens SpeedTextActivity instead.
                if (DigiSpeedActivity.sessionState > 0) {
                    DigiSpeedActivity.sessionState = 0;
                    DigiSpeedActivity.mapMode = 0;

                    activity.primaryIcon.setVisibility(View.VISIBLE);
                    activity.secondaryIcon.setVisibility(View.VISIBLE);

                    DigitalMainActivity.digiSpeedActive = 1;

                    Intent i = new Intent(activity, DigiSpeedActivity.class);
                    activity.startActivity(i);
                } else {
                    activity.primaryIcon.setVisibility(View.VISIBLE);
                    activity.secondaryIcon.setVisibility(View.VISIBLE);

                    DigitalMainActivity.digiSpeedActive = 1;

                    Intent i = new Intent(activity, SpeedTextActivity.class);
                    activity.startActivity(i);
                }

                // Alpha is set back to 1 because mode 1 faded it to 0. Without this, the view
                // would stay invisible the next time it is shown.
                view.setAlpha(1f);
                view.setVisibility(View.GONE);
                DigitalMainActivity.speedLimitState = 0;


                break;
            }
            case 2: {
                GpsService.resetTripStats();

                // The handler uses the main looper because the next step changes views and starts
                // an activity, which must happen on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DigitalMainRunnable(activity, view, 3), 2000);
                break;
            }
            case 1: {
                ViewPropertyAnimator animator = view.animate();
                // withEndAction starts mode 2 only after the 100 ms fade has finished.
                animator.alpha(0f).setDuration(100).withEndAction(new DigitalMainRunnable(activity, view, 2));
                animator.start();
                break;
            }
            case 0:
                // Skips the redraw when the activity is finishing or destroyed, the overlay is
                // off, no map is set yet, or there are no alerts.
                if (!activity.isFinishing() && !activity.isDestroyed() && activity.overlayEnabled && activity.googleMap != null && !activity.alerts.isEmpty()) {
                    // A width or height of 0 means the view has not been laid out yet, so there is
                    // nothing to draw into.
                    if (view.getWidth() > 0 && view.getHeight() > 0) {
                        activity.redrawRouteOverlay();
                    }
                }
                break;
        }
    }
}
