// Stand-in for Google Maps PolylineOptions (outside code): the line's points and style. Callers set
// it both through the builder methods and through the fields directly.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    public final ArrayList<LatLng> points = new ArrayList<>();
    public final ArrayList<StyleSpan> spans = new ArrayList<>();
    public float width = 10f;
    public int color = 0xff000000;
    public boolean geodesic;
    public float zIndex;
    public boolean visible = true;
    public boolean clickable;
    public int jointType;
    public Cap startCap;
    public Cap endCap;

    public PolylineOptions() {
    }

    public PolylineOptions(List<LatLng> points) {
        if (points != null) this.points.addAll(points);
    }

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<?> newPoints) {
        if (newPoints != null) {
            for (Object p : newPoints) points.add((LatLng) p);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions jointType(int jointType) {
        this.jointType = jointType;
        return this;
    }

    public PolylineOptions addAllSpans(Iterable<?> newSpans) {
        if (newSpans != null) {
            for (Object s : newSpans) spans.add((StyleSpan) s);
        }
        return this;
    }

    /** The options as the map applies them; subclasses with other field names fold theirs in. */
    public PolylineOptions resolved() {
        return this;
    }
}
