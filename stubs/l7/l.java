// Stand-in for Google Maps Polyline, obfuscated name (outside code): the class the map hands out
// for every line, at the bottom of the chain of the code's names for Polyline. b remove, c colour,
// d points, e spans, f visible, g width, h z-index.
package l7;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class l extends app.mapobjects.MapPolyline {
    public l(GoogleMap map, PolylineOptions options) {
        super(map, options);
    }

    public void b() {
        remove();
    }

    public void c(int color) {
        setColor(color);
    }

    public void d(List points) {
        setPoints(points);
    }

    public void e(List spans) {
        setSpans(spans);
    }

    public void f(boolean visible) {
        setVisible(visible);
    }

    public void g(float width) {
        setWidth(width);
    }

    public void h(float zIndex) {
        setZIndex(zIndex);
    }
}
