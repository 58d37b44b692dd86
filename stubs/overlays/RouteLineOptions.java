// Stand-in for Google Maps PolylineOptions under a renamed package (outside code).
package overlays;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class RouteLineOptions extends l7.m {
    public RouteLineOptions() {
    }

    public RouteLineOptions(List<LatLng> points) {
        super(points);
    }
}
