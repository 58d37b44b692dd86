/*
 * Receives the location settings check started by showLocationSettingsDialog. It logs the status
 * message, stores the status on the activity, and on code 6 shows the dialog again; with
 * resolutionStatus now set, that call skips building a new client.
 */
package app.callbacks;

import app.helpers.NavigationUtils;

public final class LocationSettingsResultCallback implements com.google.android.gms.common.api.ResultCallback<F6.r_2> {
    public final LocationPermissionActivity activity;

    public LocationSettingsResultCallback(LocationPermissionActivity locationPermissionActivity) {
        this.activity = locationPermissionActivity;
    }

    public final void onResult(F6.r_2 result) {
        i7.g_2 settingsResult = (i7.g_2) result;
        NavigationUtils.logDebug(" result message " + settingsResult.a.b);
        this.activity.resolutionStatus = settingsResult.a;
        if (settingsResult.a.a == 6) {
            this.activity.showLocationSettingsDialog();
        }
    }
}
