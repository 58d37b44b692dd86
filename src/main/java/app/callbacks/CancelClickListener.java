package app.callbacks;

import android.content.DialogInterface;

/**
 * The Cancel button of the last-alarm dialog: it only closes the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
