/*
 * A Runnable that dismisses a dialog when posted. Mode 0 dismisses it unconditionally. Any other
 * mode dismisses only while the dialog is showing and ignores any exception from the dismiss.
 */
package app.callbacks;

import android.app.AlertDialog;

import com.demo.carhudspeedometer.activity.FirstActivity;

public final class DialogDismissTask implements Runnable {
    public final int mode;
    public final AlertDialog dialog;

    public DialogDismissTask(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                int digitalLaunched = FirstActivity.digitalLaunched;
                try {
                    // The isShowing check and the empty catch keep a late-running task from
                    // throwing out of the posted Runnable.
                    if (this.dialog.isShowing()) {
                        this.dialog.dismiss();
                    }
                } catch (Exception e) {
                }
                break;
        }
    }
}
