package callbacks;

import java.util.ArrayList;

/**
 * A path to compare routes against: its points (LatLng) and its length in metres.
 */
public final class RoutePath {
    public ArrayList points;
    public double distance;
}
