// Stand-in for the Google Maps GoogleMap under a renamed package (outside code).
package mapping;

public class MapController extends app.map.MapController {
}
