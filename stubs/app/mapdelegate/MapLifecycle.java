// Stand-in for the Google Maps MapView's created delegate under a renamed package (outside code).
package app.mapdelegate;

public class MapLifecycle extends P6.c_2 {
}
