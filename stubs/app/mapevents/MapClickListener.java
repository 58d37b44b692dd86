// Stand-in for Google Maps OnMapClickListener, renamed (outside code): a tap adds the point.
package app.mapevents;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public interface MapClickListener extends GoogleMap.OnMapClickListener {
    void addRoutePoint(LatLng point);

    @Override
    default void onMapClick(LatLng point) {
        addRoutePoint(point);
    }
}
