// Stand-in for Google Maps Marker, obfuscated name (outside code): the class the map hands out for
// every marker, at the bottom of the chain of the code's names for Marker.
package l7;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

public class g_2 extends overlays.MapMarker {
    public g_2(GoogleMap map, MarkerOptions options) {
        super(map, options);
    }
}
