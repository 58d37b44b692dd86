// Stand-in for Google Maps Marker under a renamed package (outside code).
package markers;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapMarker extends maps.MapMarker {
    public MapMarker(GoogleMap map, MarkerOptions options) {
        super(map, options);
    }

    /** getId under this name */
    public String markerKey() {
        return getId();
    }

    /** the horizontal anchor of the icon, the vertical one kept */
    public void setAnchorU(float u) {
        setAnchor(u, anchorV);
    }
}
