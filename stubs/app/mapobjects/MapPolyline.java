// Stand-in for Google Maps Polyline under a renamed package (outside code).
package app.mapobjects;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PolylineOptions;

public class MapPolyline extends overlays.MapPolyline {
    public MapPolyline(GoogleMap map, PolylineOptions options) {
        super(map, options);
    }
}
