package handlers;

import android.os.SystemClock;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import alerts.AlertHolder;
import app.callbacks.CameraListHolder;
import app.navigation.MapState;
import callbacks.RoutePath;
import routing.RouteResult;

/**
 * Result of DigitalMainActivity.showAlert: the fresh route to the alert target. With hasRoute the
 * alternative closest to the route followed so far is kept (DigitalMainActivity.routeDifferenceScore);
 * otherwise the fastest. A reply for a target that is no longer the active one is dropped.
 */
public final class AlertCallback {
    public final DigitalMainActivity activity;
    public final CameraListHolder route;
    public final LatLng destination;
    public final boolean hasRoute;

    public AlertCallback(DigitalMainActivity activity, CameraListHolder route, LatLng destination, boolean hasRoute) {
        this.activity = activity;
        this.route = route;
        this.destination = destination;
        this.hasRoute = hasRoute;
    }

    public void onRoutesCalculated(ArrayList routes, ArrayList traffic) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        MapState state = activity.alertState;
        // Alerts were turned off, or the target changed, while the request ran.
        if (state == null || !state.enabled || destination == null || !destination.equals(state.position)) {
            return;
        }
        int index = 0;
        if (hasRoute && route != null) {
            RoutePath followed = new RoutePath();
            followed.points = route.points;
            followed.distance = route.distanceMeters;
            double best = Double.MAX_VALUE;
            for (int i = 0; i < routes.size(); i++) {
                CameraListHolder candidate = (CameraListHolder) routes.get(i);
                if (candidate == null) {
                    continue;
                }
                RouteResult result = new RouteResult();
                result.points = candidate.points;
                result.distance = candidate.distanceMeters;
                double score = DigitalMainActivity.routeDifferenceScore(followed, result);
                if (score < best) {
                    best = score;
                    index = i;
                }
            }
        }
        CameraListHolder chosen = (CameraListHolder) routes.get(index);
        state.provider = chosen;
        state.index = index;
        state.count = 0;
        state.timestamp = SystemClock.elapsedRealtime();
        AlertHolder.alert = chosen;
        AlertHolder.trafficInfo = index < traffic.size() ? (app.car.TrafficInfo) traffic.get(index) : null;
    }

    /** The route stays as it was; the next tick asks again. */
    public void onRouteFailed() {
    }
}
