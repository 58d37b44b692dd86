package app.tracking;

/**
 * Holds the map the tracking screen follows the car on, whether a planned route is shown on it,
 * and the follow mode. MapReadyHandler attaches the map once it is ready.
 */
public final class TrackingController {
    public f4.f_2 map;
    public boolean routeShown;
    public TrackingMode mode = TrackingMode.DEFAULT;

    public void attach(f4.f_2 map, boolean routeShown, TrackingMode mode) {
        this.map = map;
        this.routeShown = routeShown;
        this.mode = mode;
    }

    public void detach() {
        this.map = null;
        this.routeShown = false;
    }
}
