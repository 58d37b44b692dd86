// Stand-in for Google Maps Polyline under a renamed package (outside code).
package maps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public class MapPolyline extends Polyline {
    public MapPolyline(GoogleMap map, PolylineOptions options) {
        super(map, options);
    }
}
