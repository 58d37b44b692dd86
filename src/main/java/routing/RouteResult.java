package routing;

import java.util.ArrayList;

/**
 * A route returned by the directions request: its points (LatLng) and its length in metres.
 */
public final class RouteResult {
    public ArrayList points;
    public double distance;
}
