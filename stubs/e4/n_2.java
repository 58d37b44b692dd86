// Stand-in for the Volley Request, obfuscated name (outside code).
package e4;

public class n_2 {
    public boolean delivered;
    public final java.util.List<String> markers = new java.util.ArrayList<>();

    public void markDelivered() {
        delivered = true;
    }

    public void addMarker(String tag) {
        markers.add(tag);
    }
}
