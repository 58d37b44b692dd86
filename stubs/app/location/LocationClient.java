// Stand-in for Play services FusedLocationProviderClient, renamed (outside code): the last
// location is the device's last known GPS fix, else its network fix (null when it has none).
package app.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.services.ServiceDescriptor;
import app.services.ServiceOptions;
import app.services.ServiceSettings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LocationClient {
    public static final ServiceDescriptor descriptor = new ServiceDescriptor("LocationServices.API");

    public final Context context;

    public LocationClient(Context context, Activity activity, ServiceDescriptor api, ServiceOptions options, ServiceSettings settings) {
        this.context = context;
    }

    public Task<Location> fetchLocation() {
        Location location = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(location);
    }
}
