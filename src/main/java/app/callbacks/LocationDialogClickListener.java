/*
 * Handles the buttons of the location dialogs shown by LocationPermissionActivity. Every mode
 * cancels the dialog and clears the activity's dialogShown flag, so a later connection failure can
 * show a new dialog. Depending on the mode it opens the system location settings, starts the
 * resolution carried by a stored Status, or shows a toast.
 */
package app.callbacks;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import app.helpers.NavigationUtils;

public final class LocationDialogClickListener implements DialogInterface.OnClickListener {
    public final LocationPermissionActivity activity;
    public final int mode;

    public LocationDialogClickListener(LocationPermissionActivity locationPermissionActivity, int mode) {
        this.mode = mode;
        this.activity = locationPermissionActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        LocationPermissionActivity locationPermissionActivity;
        switch (this.mode) {
            case 0:
                locationPermissionActivity = this.activity;
                Status status = locationPermissionActivity.resolutionStatus;
                // Without a stored status, mode 0 falls back to the system location settings
                // screen.
                if (status == null) {
                    locationPermissionActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                } else {
                    // Let the user resolve the location settings problem if the status carries a resolution
                    PendingIntent resolution = status.c;
                    // A status with no resolution intent opens nothing, but the dialog is still
                    // cancelled.
                    if (resolution != null) {
                        try {
                            // From API 34, an options bundle built by F6.s_2.d is passed with the
                            // launch; on earlier versions the options are null.
                            Bundle options = Build.VERSION.SDK_INT >= 34
                                    ? F6.s_2.d(ActivityOptions.makeBasic()).toBundle() : null;
                            H6.D_2.i(resolution);
                            // The outcome of the resolution comes back to the activity as a result
                            // with request code 12.
                            locationPermissionActivity.startIntentSenderForResult(resolution.getIntentSender(), 12, null, 0, 0, 0, options);
                        } catch (IntentSender.SendIntentException e) {
                        }
                    }
                }
                dialog.cancel();
                locationPermissionActivity.dialogShown = false;
                return;
            case 1:
                locationPermissionActivity = this.activity;
                // Mode 1 and the default branch show the same toast and change no settings.
                NavigationUtils.showToast(locationPermissionActivity, locationPermissionActivity.getResources().getString(2132017681));
                dialog.cancel();
                locationPermissionActivity.dialogShown = false;
                return;
            case 2:
                Intent callGPSSettingIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                locationPermissionActivity = this.activity;
                locationPermissionActivity.startActivity(callGPSSettingIntent);
                dialog.cancel();
                locationPermissionActivity.dialogShown = false;
                return;
            default:
                locationPermissionActivity = this.activity;
                NavigationUtils.showToast(locationPermissionActivity, locationPermissionActivity.getResources().getString(2132017681));
                dialog.cancel();
                locationPermissionActivity.dialogShown = false;
                return;
        }
    }
}
