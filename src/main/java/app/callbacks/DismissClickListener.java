/*
 * Dismisses its dialog on click; every mode, including the default, does exactly the same, so the
 * mode value has no effect.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;

    public DismissClickListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // Each branch is identical, so adding a new mode here changes nothing unless its branch
        // does something different.
        switch (this.mode) {
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
