/*
 * Shows a tip image as a timed sequence: fade in, hold, fade out, then dismiss. Mode 0 fades the
 * view in over 180 ms and then runs mode 1. Mode 1 posts mode 2 on the view after 1000 ms. Mode 2
 * fades the view out over 220 ms and then runs the three-argument constructor's mode 3, which
 * takes the default branch. That branch dismisses the dialog, resets the view's layer type and
 * saves "aboutAppTip5" as true, so one full pass takes about 1.4 seconds.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.demo.carhudspeedometer.activity.MapMainActivity;

public final class MapTipRunnable implements Runnable {

    public final int mode;

    public final MapMainActivity activity;
    public final ImageView imageView;
    public final AlertDialog dialog;

    public MapTipRunnable(MapMainActivity activity, ImageView view, AlertDialog dialogForIvTip, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.imageView = view;
        this.dialog = dialogForIvTip;
    }

    /**
     * This constructor always sets mode 3, the final dismiss step, which is reached through the
     * default branch.
     */
    public MapTipRunnable(MapMainActivity activity, AlertDialog dialogForIvTip, ImageView imageView) {
        this.mode = 3;
        this.activity = activity;
        this.dialog = dialogForIvTip;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        ImageView view = this.imageView;
        MapMainActivity activity = this.activity;
        AlertDialog dialogForIvTip = this.dialog;
        switch (mode) {
            default: // Dismiss state
                try {
                    // The dialog is dismissed only while it is showing and the activity is alive.
                    // Any exception is ignored, so the layer reset and the saved flag still
                    // happen.
                    if (dialogForIvTip.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                        dialogForIvTip.dismiss();
                    }
                } catch (Exception ignored) {
                }

                // Release the view's layer
                view.setLayerType(View.LAYER_TYPE_NONE, null);

                // Mark tip as dismissed
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.preferenceHolder.editor;
                editor.putBoolean("aboutAppTip5", true);
                // commit writes the flag synchronously, and its boolean result is ignored.
                editor.commit();

                break;
            case 2: // Fade out
                // If the activity is finishing or destroyed, no fade starts, so mode 3 never runs
                // and the tip flag is not saved.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ViewPropertyAnimator animator1 = view.animate();
                    animator1.alpha(0f).setDuration(220L).withEndAction(new MapTipRunnable(activity, dialogForIvTip, view));
                    animator1.start();
                }
                break;
            case 1: {// Keep the tip visible, then fade it out
                // The delay is posted on the view itself, so it runs on the UI thread like the
                // animations around it.
                view.postDelayed(new MapTipRunnable(activity, view, dialogForIvTip, 2), 1000);
                break;
            }
            case 0: {// Fade in
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ViewPropertyAnimator animator1 = view.animate();
                    animator1.alpha(1f).setDuration(180).withEndAction(new MapTipRunnable(activity, view, dialogForIvTip, 1));
                    animator1.start();
                }
                break;
            }
        }
    }
}
