// Stand-in for Google Maps Polyline under a renamed package (outside code).
package app.maps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PolylineOptions;

public class MapPolyline extends app.mapshapes.MapPolyline {
    public MapPolyline(GoogleMap map, PolylineOptions options) {
        super(map, options);
    }
}
