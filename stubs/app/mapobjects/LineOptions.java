// Stand-in for Google Maps PolylineOptions under a renamed package (outside code).
package app.mapobjects;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class LineOptions extends l7.m {
    public LineOptions() {
    }

    public LineOptions(List<LatLng> points) {
        super(points);
    }

    /** addAll under this name */
    public LineOptions addPoints(List<LatLng> newPoints) {
        addAll(newPoints);
        return this;
    }

    /** the colour spans, replacing any set before */
    public LineOptions setSpans(List<? extends com.google.android.gms.maps.model.StyleSpan> newSpans) {
        spans.clear();
        addAllSpans(newSpans);
        return this;
    }
}
