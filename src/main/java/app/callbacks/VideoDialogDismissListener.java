/*
 * Restores the main activity's screen orientation when the dialog it listens to is dismissed. The
 * mode passed to the constructor does not change the outcome.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class VideoDialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final DigitalMainActivity activity;

    public VideoDialogDismissListener(DigitalMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        // Mode 0 and every other value both end in restoreOrientation on the activity given to the
        // constructor.
        switch (this.mode) {
            case 0:
                {
                    int alertState = DigitalMainActivity.alertStateD;
                    this.activity.restoreOrientation();
                    break;
                }
            default:
                {
                    int alertState = DigitalMainActivity.alertStateD;
                    this.activity.restoreOrientation();
                    break;
                }
        }
    }
}
