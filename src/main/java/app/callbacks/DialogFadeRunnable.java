/*
 * Fades out an image shown with a dialog in two timed steps: kind 0 waits 1500 ms on the view's
 * message queue and then runs a kind 1 copy, which fades the view to transparent over 500 ms,
 * hands the dialog to DialogDismissTask when the fade ends, and asks the activity for its weather
 * banner.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.widget.ImageView;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class DialogFadeRunnable implements Runnable {
    public final int kind;
    public final DigitalMainActivity activity;
    public final ImageView view;
    public final AlertDialog dialog;

    public DialogFadeRunnable(DigitalMainActivity activity, ImageView view, AlertDialog dialog, int i) {
        this.kind = i;
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int run = kind;
        switch (run) {
            case 0:
                int state = DigitalMainActivity.alertStateD;
                ImageView imageView = view;
                imageView.postDelayed(new DialogFadeRunnable(activity, imageView, dialog, 1), 1500L);
                return;
            default:
                int currentState = DigitalMainActivity.alertStateD;
                ImageView imageView2 = view;
                imageView2.animate().alpha(0.0f).setDuration(500L).withEndAction(new DialogDismissTask(this.dialog, 0)).start();
                // Runs as soon as the fade begins, not after it, because start() returns without
                // waiting for the animation.
                activity.showLiveWeatherBanner();
                return;
        }
    }
}
