/*
 * Records each network-provider fix into NetworkBaseGpsService's static latitude and longitude,
 * and keeps only the first fix as lastLocation. Provider and status callbacks do nothing.
 */
package app.gps;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.demo.carhudspeedometer.services.NetworkBaseGpsService;

public final class NetworkLocationListener implements LocationListener {
    @Override
    public void onLocationChanged(Location location) {
        NetworkBaseGpsService.latitude = location.getLatitude();
        NetworkBaseGpsService.longitude = location.getLongitude();
        // Only the first fix is stored; later ones update the coordinates alone.
        if (NetworkBaseGpsService.lastLocation == null) {
            NetworkBaseGpsService.lastLocation = location;
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
