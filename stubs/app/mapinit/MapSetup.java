// Stand-in for Google Maps MapsInitializer under a renamed package (outside code).
package app.mapinit;

public class MapSetup extends mapsinit.MapsInitializer {
}
