// Stand-in for Google Maps MarkerOptions under a renamed package (outside code).
package app.mapobjects;

public class CarMarkerOptions extends com.google.android.gms.maps.model.MarkerOptions {
    /** position under this name */
    public CarMarkerOptions setPosition(com.google.android.gms.maps.model.LatLng position) {
        position(position);
        return this;
    }
}
