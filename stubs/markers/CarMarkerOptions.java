// Stand-in for Google Maps MarkerOptions under a renamed package (outside code).
package markers;

public class CarMarkerOptions extends com.google.android.gms.maps.model.MarkerOptions {
}
