// Stand-in for Google Maps MarkerOptions, obfuscated name (outside code): j(position) sets the
// position; the fields are the options under their obfuscated names (a position, b title, d icon,
// e/f anchor u/v, n z-index), unset (null) until the code sets them.
package l7;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class h_2 extends MarkerOptions {
    public LatLng a;
    public String b;
    public j7.a_2 d;
    public Float e;
    public Float f;
    public Float n;

    /** position(latLng) */
    public h_2 j(LatLng position) {
        this.a = position;
        position(position);
        return this;
    }

    @Override
    public MarkerOptions resolved() {
        if (a != null) position = a;
        if (b != null) title = b;
        if (d != null) icon = d;
        if (e != null) anchorU = e;
        if (f != null) anchorV = f;
        if (n != null) zIndex = n;
        return this;
    }
}
