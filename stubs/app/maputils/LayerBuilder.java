// Stand-in for a Google Maps line-options builder under a renamed package (outside code).
package app.maputils;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class LayerBuilder {
    private LayerBuilder() {
    }

    public static app.mapobjects.LineOptions lineOptions(List<LatLng> points) {
        return new app.mapobjects.LineOptions(points);
    }
}
