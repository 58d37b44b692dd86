// Stand-in for Google Maps PolylineOptions, obfuscated name (outside code): j(points) adds the
// points, k(spans) the colour spans; the fields are the style under their obfuscated names
// (b width, c colour, d z-index, e visible, f geodesic, g clickable, h/i start/end cap, j joint
// type). They are left unset (null) until the code sets them, so the readable fields of the same
// options, which other callers set, still count for the rest.
package l7;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class m extends PolylineOptions {
    public Float b;
    public Integer c;
    public Float d;
    public Boolean e;
    public Boolean f;
    public Boolean g;
    public b_2 h;
    public b_2 i;
    public Integer j;

    public m() {
    }

    public m(List<LatLng> points) {
        super(points);
    }

    /** addAll(points) */
    public m j(List points) {
        addAll(points);
        return this;
    }

    /** addAllSpans(spans) */
    public m k(List spans) {
        addAllSpans(spans);
        return this;
    }

    @Override
    public PolylineOptions resolved() {
        if (b != null) width = b;
        if (c != null) color = c;
        if (d != null) zIndex = d;
        if (e != null) visible = e;
        if (f != null) geodesic = f;
        if (g != null) clickable = g;
        if (h != null) startCap = h;
        if (i != null) endCap = i;
        if (j != null) jointType = j;
        return this;
    }
}
