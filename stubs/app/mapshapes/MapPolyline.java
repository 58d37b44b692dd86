// Stand-in for Google Maps Polyline under a renamed package (outside code).
package app.mapshapes;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PolylineOptions;

public class MapPolyline extends maps.MapPolyline {
    public MapPolyline(GoogleMap map, PolylineOptions options) {
        super(map, options);
    }
}
