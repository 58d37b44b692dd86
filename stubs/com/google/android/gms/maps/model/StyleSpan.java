// Stand-in for Google Maps StyleSpan (outside code): a colour run over a number of line segments.
package com.google.android.gms.maps.model;

public class StyleSpan {
    public final int color;
    public final double segments;

    public StyleSpan(int color, double segments) {
        this.color = color;
        this.segments = segments;
    }

    public StyleSpan(int color) {
        this(color, 1.0);
    }

    public int getColor() {
        return color;
    }
}
