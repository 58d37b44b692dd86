package app.car;

import androidx.car.app.navigation.NavigationManagerCallback;

/**
 * Receives the car host's navigation requests: stopping navigation from the car ends the trip, and
 * auto drive (the host's simulation) starts the test drive.
 */
public final class RouteGuidanceListener implements NavigationManagerCallback {
    public final NavigationScreen screen;

    public RouteGuidanceListener(NavigationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onStopNavigation() {
        screen.resetNavigation();
    }

    @Override
    public void onAutoDriveEnabled() {
        if (!DriveState.testDriveActive) {
            screen.startTestDrive();
        }
    }
}
