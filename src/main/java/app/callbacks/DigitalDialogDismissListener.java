/*
 * Clears the activity's alertDialog reference when the dialog this listener was built for is
 * dismissed.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class DigitalDialogDismissListener implements DialogInterface.OnDismissListener {
    public final DigitalMainActivity activity;
    public final AlertDialog dialog;

    public DigitalDialogDismissListener(DigitalMainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DigitalMainActivity cond = activity;
        // The identity check keeps a newer dialog, stored after this one was shown, from being
        // cleared by the old dialog's dismissal.
        if (cond.alertDialog == dialog) {
            cond.alertDialog = null;
        }
    }
}
