// Stand-in for Google Maps LatLng (outside code).
package com.google.android.gms.maps.model;

/**
 * Keeps latitude and longitude exactly as given, whereas the Maps LatLng clamps latitude to ±90
 * and wraps longitude into [-180, 180).
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;
    /** latitude and longitude under their obfuscated names, as some callers read them */
    public final double a;
    public final double b;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.a = latitude;
        this.b = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
