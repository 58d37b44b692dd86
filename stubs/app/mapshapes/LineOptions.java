// Stand-in for Google Maps PolylineOptions under a renamed package (outside code).
package app.mapshapes;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class LineOptions extends l7.m {
    public LineOptions() {
    }

    public LineOptions(List<LatLng> points) {
        super(points);
    }
}
