// Stand-in for Play services' checkLocationSettings call, renamed (outside code): the device's
// answer is success when the GPS provider is on, otherwise "resolution required" with the
// Location settings screen as the resolution.
package app.locationcalls;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import app.api.ApiResult;
import app.clientimpl.ApiCall;
import app.clientimpl.ApiClientImpl;
import app.location.LocationApis;
import app.location.LocationSettingsQuery;

import com.google.android.gms.common.api.Status;

public final class SettingsCheckCall extends ApiCall {
    public final ApiClientImpl client;
    public final LocationSettingsQuery query;

    public SettingsCheckCall(ApiClientImpl client, LocationSettingsQuery query) {
        super(LocationApis.api);
        this.client = client;
        this.query = query;
    }

    @Override
    protected ApiResult execute() {
        Context context = client.context;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return new i7.g_2(new Status(0, "SUCCESS", null, null));
        }
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), PendingIntent.FLAG_IMMUTABLE);
        return new i7.g_2(new Status(6, "RESOLUTION_REQUIRED", resolution, null));
    }
}
