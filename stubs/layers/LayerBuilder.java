// Stand-in for a Google Maps line-options builder (outside code): options through the given
// points; the caller sets the style.
package layers;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public final class LayerBuilder {
    private LayerBuilder() {
    }

    public static overlays.PolylineOptions createOptions(List<LatLng> points) {
        return new overlays.PolylineOptions(points);
    }

    public static PolylineOptions create(List<LatLng> points) {
        return new PolylineOptions(points);
    }
}
