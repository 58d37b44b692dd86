package app.car;

/**
 * RouteFetcher delivers its failures through the main-looper handler.
 */
public interface RouteListener {
    void onRoutesReady();

    void onRoutesFailed();

    void onMessage(String ignored);
}
