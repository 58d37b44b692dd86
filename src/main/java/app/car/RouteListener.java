package app.car;

/**
 * RouteFetcher delivers its failures through the main-looper handler.
 */
public interface RouteListener {
    void onRoutesReady();

    void onRoutesFailed();

    void onMessage(String ignored);

    /** Routes delivered as a list; the list itself is already kept by the fetcher. */
    default void onRoutesLoaded(java.util.ArrayList routes) {
        onRoutesReady();
    }

    /** A failure reported with its message. */
    default void onError(String message) {
        onRoutesFailed();
    }
}
