// Stand-in for the Google Maps GoogleMap under a renamed package (outside code).
package app.mapview;

public class MapController extends mapping.MapController {
}
