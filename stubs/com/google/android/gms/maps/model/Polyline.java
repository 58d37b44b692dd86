// Stand-in for Google Maps Polyline (outside code): a line the map keeps until it is removed. The
// code's other names for it (maps, app.mapshapes, app.maps, overlays, app.mapobjects .MapPolyline,
// l7.l) extend it in a chain; the map hands out the last, l7.l.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps points, spans and style in fields; setters only store values and nothing is redrawn,
 * unlike the Maps Polyline.
 */
public class Polyline {
    private static int nextId = 0;

    public final GoogleMap map;
    public final String id;
    public final ArrayList<LatLng> points = new ArrayList<>();
    public final ArrayList<StyleSpan> spans = new ArrayList<>();
    public float width;
    public int color;
    public boolean geodesic;
    public float zIndex;
    public boolean visible;
    public boolean clickable;
    public int jointType;
    public Cap startCap;
    public Cap endCap;
    public Object tag;
    public boolean removed;

    public Polyline(GoogleMap map, PolylineOptions options) {
        PolylineOptions o = options.resolved();
        this.map = map;
        this.id = "pl" + (nextId++);
        points.addAll(o.points);
        spans.addAll(o.spans);
        width = o.width;
        color = o.color;
        geodesic = o.geodesic;
        zIndex = o.zIndex;
        visible = o.visible;
        clickable = o.clickable;
        jointType = o.jointType;
        startCap = o.startCap;
        endCap = o.endCap;
    }

    public String getId() {
        return id;
    }

    public void setPoints(List<LatLng> newPoints) {
        points.clear();
        if (newPoints != null) points.addAll(newPoints);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setSpans(List<StyleSpan> newSpans) {
        spans.clear();
        if (newSpans != null) spans.addAll(newSpans);
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        if (removed) return;
        removed = true;
        if (map != null) map.polylines.remove(this);
    }
}
