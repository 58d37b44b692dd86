// Stand-in for Play services LocationAvailability (outside code).
package com.google.android.gms.location;

/**
 * Plain holder; the real class is Parcelable.
 */
public class LocationAvailability {
    public int a;
    public int b;
    public int c;
    public long d;
    public location.LocationBatch[] e;

    public LocationAvailability(int a, int b, int c, long d, location.LocationBatch[] e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
