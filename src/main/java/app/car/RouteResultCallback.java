package app.car;

import com.google.android.gms.maps.model.LatLng;

/**
 * Result of the route to a destination chosen in the car. RouteFetcher has stored the route in the
 * shared state before onMessage; this starts navigation on it. The payload is the destination,
 * either a LatLng or a PlaceInfo.
 */
public final class RouteResultCallback implements RouteListener {
    public final NavigationScreen screen;
    public final boolean keepFollowing;
    public final Object payload;
    public final int kind;

    public RouteResultCallback(NavigationScreen screen, LatLng destination, int kind) {
        this(screen, false, destination, kind);
    }

    public RouteResultCallback(NavigationScreen screen, boolean keepFollowing, Object payload, int kind) {
        this.screen = screen;
        this.keepFollowing = keepFollowing;
        this.payload = payload;
        this.kind = kind;
    }

    public final LatLng destination() {
        if (payload instanceof PlaceInfo) {
            return ((PlaceInfo) payload).latLng;
        }
        return (LatLng) payload;
    }

    @Override
    public void onRoutesReady() {
        screen.resumeTracking();
    }

    @Override
    public void onRoutesFailed() {
        G4.m.n(screen.a, "Route not found", 0).u();
        screen.resumeTracking();
    }

    @Override
    public void onMessage(String name) {
        if (screen.navigationState.position == null) {
            screen.navigationState.position = destination();
        }
        screen.navigationState.enabled = true;
        NavigationScreen.navigationStarted = false;
        screen.resumeTracking();
        NavigationScreen.startNavigation(screen);
        // Traffic and speed cameras for the new route.
        screen.requestRoute();
        screen.refreshState();
        screen.invalidate();
    }
}
