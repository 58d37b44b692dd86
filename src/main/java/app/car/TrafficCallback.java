/*
 * Applies one route request's reply to the navigation screen. A current reply replaces the route
 * provider when the route has more than one point. Its traffic is stored globally, drawn on the
 * active car surface and pushed to each map listener.
 */
package app.car;

import android.util.Log;

import app.callbacks.CameraListHolder;

/**
 * Result of NavigationScreen.requestRoute: the route with its speed cameras and the traffic along
 * it. A reply whose request id is no longer the screen's latest is dropped.
 */
public final class TrafficCallback {
    public final NavigationScreen screen;
    public final int requestId;
    public final double destinationLat;
    public final double destinationLng;
    public final boolean withSpeedCameras;

    public TrafficCallback(NavigationScreen screen, int requestId, double destinationLat, double destinationLng,
            boolean withSpeedCameras) {
        this.screen = screen;
        this.requestId = requestId;
        this.destinationLat = destinationLat;
        this.destinationLng = destinationLng;
        this.withSpeedCameras = withSpeedCameras;
    }

    public final boolean isCurrent() {
        // Both conditions must hold. A reply with id 3 is stale once the screen has moved to id 4,
        // and so is any reply that arrives after navigation was turned off.
        return requestId == screen.requestId && screen.navigationState.enabled;
    }

    public void onRouteCalculated(CameraListHolder route, TrafficInfo traffic) {
        if (!isCurrent()) {
            Log.d("AcmeTraffic", "stale route reply " + requestId + " != " + screen.requestId);
            return;
        }
        // A route of zero or one point is ignored, leaving the previous provider in place.
        if (route != null && route.cameras != null && route.cameras.size() > 1) {
            screen.navigationState.provider = route;
        }
        if (traffic != null) {
            alerts.AlertHolder.trafficInfo = traffic;
            CarSurfaceController surface = state.AppContainer.activeSurface;
            if (surface != null && surface.presentation != null) {
                surface.presentation.drawTraffic(traffic);
            }
            for (Object listener : NavigationHub.mapListeners) {
                // Each listener is updated on its own, so one that throws, or fails the cast, does
                // not stop the others.
                try {
                    ((ClusterPresentation) listener).updateTraffic(traffic);
                } catch (Throwable ignored) {
                }
            }
        }
        // Runs for every current reply, even one with neither route nor traffic.
        screen.refreshNavigationThrottled();
    }

    public void onRouteFailed() {
        // Failures of stale requests are not logged.
        if (isCurrent()) {
            Log.d("AcmeTraffic", "route request " + requestId + " failed");
        }
    }
}
