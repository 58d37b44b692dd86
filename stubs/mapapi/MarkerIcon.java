// Stand-in for Google Maps BitmapDescriptor under a renamed package (outside code): a marker icon.
// The icons the code makes are j7.a_2, which extends this through app.mapicons.MarkerIcon.
package mapapi;

public class MarkerIcon {
}
