// Stand-in for Google Maps Marker under a renamed package (outside code); delegate is the
// marker's binder interface (IMarkerDelegate), a proxy over a local binder serving this marker.
package app.mapmodel;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapMarker extends Marker {
    public Object delegate = new app.mapdelegates.MarkerProxy(new app.mapdelegates.MarkerBinder(this));

    public MapMarker(GoogleMap map, MarkerOptions options) {
        super(map, options);
    }

    /** remove, under its obfuscated name */
    public void d() {
        remove();
    }
}
