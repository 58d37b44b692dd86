// Stand-in for Google Maps Cap under a renamed package (outside code).
package app.mapobjects;

public class CapStyle extends com.google.android.gms.maps.model.Cap {
    public CapStyle(int type) {
        super(type);
    }
}
