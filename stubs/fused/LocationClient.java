// Stand-in for the Play services FusedLocationProviderClient under a renamed name (outside code):
// the last location is the device's last known GPS or network fix.
package fused;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LocationClient {
    public static final Object API = location.LocationApis.FUSED_API;

    public final Context context;

    public LocationClient(Context context, Activity activity, Object api, Object options, Object settings) {
        this.context = context;
    }

    /** getLastLocation: null when there is no fix or no permission. */
    public Task<Location> lastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                try {
                    Location fix = manager.getLastKnownLocation(provider);
                    if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                        best = fix;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // no permission or no such provider
                }
            }
        }
        return Tasks.forResult(best);
    }
}
