/*
 * Each branch casts holder.extra to its screen and, only while that screen is alive, passes the
 * screen's route state to apply. It then draws the returned route and its summary. The busy flag
 * is cleared in finally, so it drops even when the screen is gone, no route is usable or drawing
 * throws.
 */
package app.dispatch;

import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.callbacks.CameraListHolder;
import app.callbacks.DispatchHolder;
import app.navigation.MapState;

/**
 * The UI half of a route fetch (RouteReadyTask picks the route off the UI thread): on the UI
 * thread it makes the chosen route the screen's current one, draws it and fills its summary, and
 * clears the screen's busy flag. Kind 3 is DigiSpeedActivity, 4 MapTrackingActivity and 5
 * SpeedTextActivity; holder.extra is the screen. An index out of range uses route 0.
 */
public final class RouteResultTask implements Runnable {
    public final DispatchHolder holder;
    public final int index;
    public final ArrayList routes;
    public final LatLng destination;
    public final int kind;

    public RouteResultTask(DispatchHolder holder, int index, ArrayList routes, LatLng destination, int kind) {
        this.holder = holder;
        this.index = index;
        this.routes = routes;
        this.destination = destination;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 3 or 4 is treated as SpeedTextActivity.
        switch (kind) {
            case 3: {
                DigiSpeedActivity activity = (DigiSpeedActivity) holder.extra;
                try {
                    // A finishing or destroyed screen gets no state change or drawing, but its
                    // flag still resets below.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        CameraListHolder route = apply(activity.appSettings);
                        // apply returns null for a missing state, a missing or empty list, or a
                        // null entry. Nothing is drawn then, and the state keeps its previous
                        // route.
                        if (route != null) {
                            activity.updateMapRoute(route.cameras);
                            activity.updateRouteInfo(route);
                        }
                    }
                } finally {
                    // Placed in finally so the flag is cleared even when drawing throws.
                    activity.sensorRunning = false;
                }
                return;
            }
            case 4: {
                MapTrackingActivity activity = (MapTrackingActivity) holder.extra;
                try {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        CameraListHolder route = apply(activity.appSettings);
                        if (route != null) {
                            MapTrackingActivity.drawRoute(activity, route.cameras);
                            MapTrackingActivity.showRouteSummary(activity, route);
                        }
                    }
                } finally {
                    activity.isRouteLoading = false;
                }
                return;
            }
            default: {
                SpeedTextActivity activity = (SpeedTextActivity) holder.extra;
                try {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // This screen keeps its route state in routeState rather than appSettings.
                        CameraListHolder route = apply(activity.routeState);
                        if (route != null) {
                            activity.drawRoutePolylines(route.cameras);
                            activity.updateRouteStats(route);
                        }
                    }
                } finally {
                    activity.isPaused = false;
                }
                return;
            }
        }
    }

    /** Stores the chosen route in the state, with guidance back at its first step. */
    private CameraListHolder apply(MapState state) {
        if (state == null || routes == null || routes.isEmpty()) {
            return null;
        }
        // Index 5 or -1 with 3 routes selects route 0, while index 2 selects route 2.
        int chosen = index < 0 || index >= routes.size() ? 0 : index;
        CameraListHolder route = (CameraListHolder) routes.get(chosen);
        if (route == null) {
            return null;
        }
        // The clamped index is stored, so it always matches the provider set next.
        state.index = chosen;
        state.provider = route;
        // A null destination leaves the previously stored position unchanged.
        if (destination != null) {
            state.position = destination;
        }
        // count and stepIndex restart at 0 so guidance begins at the new route's first step, and
        // enabled marks the route active.
        state.count = 0;
        state.stepIndex = 0;
        state.enabled = true;
        return route;
    }
}
