// Stand-in for Google Maps Cap (outside code): the shape of a line's end (0 butt, 1 round, 2 square).
package com.google.android.gms.maps.model;

public class Cap {
    public final int type;

    public Cap(int type) {
        this.type = type;
    }
}
