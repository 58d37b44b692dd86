// Stand-in for Google Maps PolygonOptions under a renamed package (outside code).
package app.mapmodel;

public class PolygonOptions extends com.google.android.gms.maps.model.PolygonOptions {
}
