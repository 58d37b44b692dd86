/*
 * Reacts to a failed connection by showing one non-cancelable dialog on LocationPermissionActivity
 * that offers to open the location settings.
 */
package app.callbacks;

import android.app.AlertDialog;

import app.helpers.NavigationUtils;

public final class ConnectionFailedListener implements F6.n_2 {
    public final LocationPermissionActivity activity;

    public ConnectionFailedListener(LocationPermissionActivity locationPermissionActivity) {
        this.activity = locationPermissionActivity;
    }

    public final void p(E6.b_2 connectionResult) {
        NavigationUtils.logDebug("onConnectionFailed");
        LocationPermissionActivity locationPermissionActivity = this.activity;
        // The dialogShown flag stops repeated failures from stacking dialogs; each
        // LocationDialogClickListener mode clears it when the dialog closes.
        if (!locationPermissionActivity.dialogShown) {
            locationPermissionActivity.getWindow().addFlags(128);
            AlertDialog.Builder builder = new AlertDialog.Builder(locationPermissionActivity);
            // The positive button uses listener mode 2, which opens the system location settings;
            // the negative button uses mode 3, which falls to the default branch and shows a
            // toast.
            builder.setTitle(locationPermissionActivity.getResources().getString(2132017383)).setMessage(locationPermissionActivity.getResources().getString(2132017286)).setCancelable(false).setPositiveButton(locationPermissionActivity.getResources().getString(2132017285), new LocationDialogClickListener(locationPermissionActivity, 2));
            builder.setNegativeButton(locationPermissionActivity.getResources().getString(2132017155), new LocationDialogClickListener(locationPermissionActivity, 3));
            builder.create().show();
            locationPermissionActivity.dialogShown = true;
        }
    }
}
