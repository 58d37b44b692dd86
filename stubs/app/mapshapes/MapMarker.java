// Stand-in for Google Maps Marker under a renamed package (outside code).
package app.mapshapes;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapMarker extends app.mapmodel.MapMarker {
    public MapMarker(GoogleMap map, MarkerOptions options) {
        super(map, options);
    }
}
