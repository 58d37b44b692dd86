// Stand-in for Google Maps Polygon (outside code): a filled outline the map keeps until removed.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps points and style in fields only; nothing is drawn or redrawn, unlike the Maps Polygon.
 */
public class Polygon {
    private static int nextId = 0;

    public final GoogleMap map;
    public final String id;
    public final ArrayList<LatLng> points = new ArrayList<>();
    public int fillColor;
    public int strokeColor;
    public float strokeWidth;
    public float zIndex;
    public boolean visible;
    public boolean geodesic;
    public boolean removed;

    public Polygon(GoogleMap map, PolygonOptions options) {
        this.map = map;
        this.id = "pg" + (nextId++);
        points.addAll(options.points);
        fillColor = options.fillColor;
        strokeColor = options.strokeColor;
        strokeWidth = options.strokeWidth;
        zIndex = options.zIndex;
        visible = options.visible;
        geodesic = options.geodesic;
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> newPoints) {
        points.clear();
        if (newPoints != null) points.addAll(newPoints);
    }

    public void remove() {
        if (removed) return;
        removed = true;
        if (map != null) map.polygons.remove(this);
    }
}
