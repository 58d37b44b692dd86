// Stand-in for the Play services LocationServices API keys under a renamed name (outside code).
package location;

public final class LocationApis {
    public static final Object FUSED_API = new Object();

    private LocationApis() {
    }
}
