// Stand-in for Google Maps PolygonOptions (outside code): the outline's points and its colours.
package com.google.android.gms.maps.model;

import java.util.ArrayList;

public class PolygonOptions {
    public final ArrayList<LatLng> points = new ArrayList<>();
    public int fillColor = 0;
    public int strokeColor = 0xff000000;
    public float strokeWidth = 10f;
    public float zIndex;
    public boolean visible = true;
    public boolean geodesic;
}
