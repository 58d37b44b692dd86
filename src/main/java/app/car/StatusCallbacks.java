/*
 * Starts a test drive when its route arrives. onMessage checks that the shared navigation state
 * holds route points, replays them from index 0 and starts navigation. A failure clears the
 * test-drive flag and refreshes the screen.
 */
package app.car;

import com.google.android.gms.maps.model.LatLng;

/**
 * Result of the route fetched for a test drive without a destination (kind 1): the route is
 * replayed from its first point.
 */
public final class StatusCallbacks implements RouteListener {
    public final NavigationScreen screen;
    public final LatLng destination;
    public final int kind;

    public StatusCallbacks(NavigationScreen screen, LatLng destination, int kind) {
        this.screen = screen;
        this.destination = destination;
        this.kind = kind;
    }

    @Override
    public void onRoutesReady() {
        screen.refreshNavigationThrottled();
    }

    @Override
    public void onRoutesFailed() {
        DriveState.testDriveActive = false;
        G4.m.n(screen.a, "Route not found", 0).u();
        screen.refreshNavigationThrottled();
    }

    @Override
    public void onMessage(String name) {
        // A missing or empty point list counts as a failed route, so the test-drive flag is
        // cleared instead of replaying nothing.
        if (screen.navigationState.provider == null || screen.navigationState.provider.cameras == null
                || screen.navigationState.provider.cameras.isEmpty()) {
            onRoutesFailed();
            return;
        }
        // An existing destination is kept; the given one fills in only when none is set.
        if (screen.navigationState.position == null) {
            screen.navigationState.position = destination;
        }
        screen.routePoints = screen.navigationState.provider.cameras;
        DriveState.testDriveActive = true;
        DriveState.testDriveIndex = 0;
        NavigationScreen.navigationStarted = false;
        NavigationScreen.startNavigation(screen);
        screen.requestRoute();
        G4.m.n(screen.a, "Test Drive Mode Active", 1).u();
        // Removing before posting leaves a single navigation check queued, even if one was already
        // pending.
        screen.mainHandler.removeCallbacks(screen.navigationCheckRunnable);
        screen.mainHandler.post(screen.navigationCheckRunnable);
        screen.refreshState();
    }
}
