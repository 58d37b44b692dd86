// Stand-in for Google Maps PolylineOptions under a renamed package (outside code): borderWidth is
// the z-index and setSegments the colour spans under this class's names.
package overlays;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class PolylineOptions extends l7.m {
    public Float borderWidth;

    public PolylineOptions() {
    }

    public PolylineOptions(List<LatLng> points) {
        super(points);
    }

    public void setSegments(List<? extends com.google.android.gms.maps.model.StyleSpan> segments) {
        spans.clear();
        addAllSpans(segments);
    }

    @Override
    public com.google.android.gms.maps.model.PolylineOptions resolved() {
        super.resolved();
        if (borderWidth != null) zIndex = borderWidth;
        return this;
    }
}
