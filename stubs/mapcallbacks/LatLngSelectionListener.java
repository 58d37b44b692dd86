// Stand-in for Google Maps OnMapClickListener under a renamed package (outside code).
package mapcallbacks;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public interface LatLngSelectionListener extends GoogleMap.OnMapClickListener {
    void onLatLngSelected(LatLng position);

    @Override
    default void onMapClick(LatLng point) {
        onLatLngSelected(point);
    }
}
