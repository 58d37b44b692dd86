// Stand-in for Google Maps Marker under a renamed package (outside code).
package overlays;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapMarker extends app.mapobjects.MapMarker {
    public MapMarker(GoogleMap map, MarkerOptions options) {
        super(map, options);
    }

    /** setAnchor(u, 0.5): the horizontal anchor of the icon */
    public void setAnchorRatio(float u) {
        setAnchor(u, 0.5f);
    }
}
