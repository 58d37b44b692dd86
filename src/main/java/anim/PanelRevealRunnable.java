package anim;

import android.view.View;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

/**
 * Reveal of the dashboard panel when coming back from DigiSpeed (kind 1), posted once the starting
 * alpha, scale and offset are set: the top row slides down into place, then the centre group and
 * the top label fade in, the label growing back to full size.
 */
public final class PanelRevealRunnable implements Runnable {
    public final DigitalMainActivity activity;
    public final View bottomBar;
    public final View topRow;
    public final View centerGroup;
    public final View topLabel;
    public final int kind;

    public PanelRevealRunnable(DigitalMainActivity activity, View bottomBar, View topRow, View centerGroup, View topLabel, int kind) {
        this.activity = activity;
        this.bottomBar = bottomBar;
        this.topRow = topRow;
        this.centerGroup = centerGroup;
        this.topLabel = topLabel;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        topRow.animate().translationY(0f).alpha(1f).setDuration(300L).start();
        centerGroup.animate().alpha(1f).setStartDelay(150L).setDuration(300L).start();
        topLabel.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(250L).setDuration(300L).start();
    }
}
