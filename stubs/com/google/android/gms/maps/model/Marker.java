// Stand-in for Google Maps Marker (outside code): a pin the map keeps until it is removed. The
// code's other names for it (app.mapmodel, app.mapshapes, maps, overlays, markers,
// app.mapobjects .MapMarker, l7.g_2) extend it in a chain; the map hands out the last, l7.g_2.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * Keeps marker state in public fields: setters only store values and the info-window calls only
 * flip infoWindowShown, where the Maps Marker redraws the pin and shows or hides its window.
 */
public class Marker {
    private static int nextId = 0;

    public final GoogleMap map;
    public final String id;
    public LatLng position;
    public String title;
    public String snippet;
    public mapapi.MarkerIcon icon;
    public float anchorU;
    public float anchorV;
    public boolean flat;
    public boolean draggable;
    public boolean visible;
    public float rotation;
    public float alpha;
    public float zIndex;
    public Object tag;
    public boolean infoWindowShown;
    public boolean removed;

    public Marker(GoogleMap map, MarkerOptions options) {
        MarkerOptions o = options.resolved();
        this.map = map;
        this.id = "m" + (nextId++);
        position = o.position;
        title = o.title;
        snippet = o.snippet;
        icon = o.icon;
        anchorU = o.anchorU;
        anchorV = o.anchorV;
        flat = o.flat;
        draggable = o.draggable;
        visible = o.visible;
        rotation = o.rotation;
        alpha = o.alpha;
        zIndex = o.zIndex;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(mapapi.MarkerIcon icon) {
        this.icon = icon;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public void remove() {
        if (removed) return;
        removed = true;
        if (map != null) map.markers.remove(this);
    }
}
