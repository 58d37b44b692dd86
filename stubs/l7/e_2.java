// Stand-in for Google Maps LatLngBounds.Builder, obfuscated name (outside code): b includes a
// point, a builds the box.
package l7;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class e_2 extends LatLngBounds.Builder {
    /** include */
    public e_2 b(LatLng point) {
        include(point);
        return this;
    }

    /** build */
    public LatLngBounds a() {
        return build();
    }
}
