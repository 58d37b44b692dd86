// Stand-in for Google Maps Polyline under a renamed package (outside code).
package overlays;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PolylineOptions;

public class MapPolyline extends app.maps.MapPolyline {
    public MapPolyline(GoogleMap map, PolylineOptions options) {
        super(map, options);
    }

    /** setZIndex under this name */
    public void setBorderWidth(float zIndex) {
        setZIndex(zIndex);
    }

    /** setSpans under this name */
    public void setSegments(java.util.List<? extends com.google.android.gms.maps.model.StyleSpan> segments) {
        setSpans(new java.util.ArrayList<com.google.android.gms.maps.model.StyleSpan>(segments));
    }
}
