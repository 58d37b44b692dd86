// Stand-in for Google Maps MarkerOptions (outside code): where and how a marker is to be placed.
// Callers set it both through the builder methods and through the fields directly.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public LatLng position;
    public String title;
    public String snippet;
    public mapapi.MarkerIcon icon;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
    public boolean flat;
    public boolean draggable;
    public boolean visible = true;
    public float rotation;
    public float alpha = 1.0f;
    public float zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(mapapi.MarkerIcon icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /** The options as the map applies them; subclasses with other field names fold theirs in. */
    public MarkerOptions resolved() {
        return this;
    }
}
