// Stand-in for Play services LocationRequest (outside code), with the obfuscated field names the
// code writes: a priority, b interval, c fastest interval, i max update delay.
package com.google.android.gms.location;

import android.os.WorkSource;

public final class LocationRequest {
    public int a;
    public long b;
    public long c;
    public long d;
    public long e;
    public long f;
    public int g;
    public float h;
    public long i;
    public boolean j;
    public int k;
    public int l;
    public boolean m;
    public final WorkSource n;
    public final Object o;

    /** Reads the fields in declaration order. */
    public static final android.os.Parcelable.Creator<LocationRequest> CREATOR =
            new android.os.Parcelable.Creator<LocationRequest>() {
                @Override
                public LocationRequest createFromParcel(android.os.Parcel p) {
                    // Reads plain values one after another and leaves the work source and
                    // impersonation null; Play services parcels this class by field id and keeps
                    // its work source.
                    return new LocationRequest(p.readInt(), p.readLong(), p.readLong(), p.readLong(), p.readLong(),
                            p.readLong(), p.readInt(), p.readFloat(), p.readInt() != 0, p.readLong(), p.readInt(),
                            p.readInt(), p.readInt() != 0, null, null);
                }

                @Override
                public LocationRequest[] newArray(int size) {
                    return new LocationRequest[size];
                }
            };

    public LocationRequest(int priority, long interval, long fastestInterval, long minUpdateInterval, long expireAt,
                           long durationMillis, int maxUpdates, float minDistance, boolean waitForAccurate,
                           long maxUpdateDelay, int granularity, int throttle, boolean bypass, WorkSource workSource,
                           Object impersonation) {
        this.a = priority;
        this.b = interval;
        this.c = fastestInterval;
        this.d = minUpdateInterval;
        this.e = expireAt;
        this.f = durationMillis;
        this.g = maxUpdates;
        this.h = minDistance;
        this.j = waitForAccurate;
        this.i = maxUpdateDelay;
        this.k = granularity;
        this.l = throttle;
        this.m = bypass;
        this.n = workSource;
        this.o = impersonation;
    }
}
