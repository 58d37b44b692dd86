// Stand-in for the Google Maps GoogleMap, obfuscated name (outside code). It is the class the map
// fragment and map view hand out, at the bottom of the chain of the other names for GoogleMap; its
// obfuscated method letters are in app.mapcontrol.MapController just above it.
package f4;

public class f_2 extends app.mapcontrol.MapController {
}
