// Stand-in for Google Maps PolylineOptions under a renamed package (outside code).
package maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class PolylineStyle extends l7.m {
    public PolylineStyle() {
    }

    public PolylineStyle(List<LatLng> points) {
        super(points);
    }
}
