// Stand-in for Google Maps Marker under a renamed package (outside code).
package maps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapMarker extends app.mapshapes.MapMarker {
    public MapMarker(GoogleMap map, MarkerOptions options) {
        super(map, options);
    }
}
