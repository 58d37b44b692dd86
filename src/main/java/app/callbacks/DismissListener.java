/*
 * Click listener that closes the dialog it was given. Every mode, including the default, runs the
 * same dismiss call, so the mode value does not change its behaviour.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class DismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;

    public DismissListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        // Each case reads the static alertStateD before dismissing, but the value does not affect
        // the dismissal.
        switch (this.mode) {
            case 1:
                int i = DigitalMainActivity.alertStateD;
                this.dialog.dismiss();
                return;
            case 2:
                i = DigitalMainActivity.alertStateD;
                this.dialog.dismiss();
                return;
            case 3:
                i = DigitalMainActivity.alertStateD;
                this.dialog.dismiss();
                return;
            default:
                i = DigitalMainActivity.alertStateD;
                this.dialog.dismiss();
                return;
        }
    }
}
