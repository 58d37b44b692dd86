// Stand-in for Google Maps BitmapDescriptor under a renamed package (outside code).
package app.mapicons;

public class MarkerIcon extends mapapi.MarkerIcon {
}
