package routing;

import app.callbacks.CameraListHolder;

import com.google.android.gms.maps.model.LatLng;

/**
 * The navigation in progress on the dashboard: where it started and goes, the route followed,
 * the step reached and when it started. Stopping navigation puts every field back to idle.
 */
public final class RouteState {
    public LatLng start;
    public LatLng destination;
    public CameraListHolder route;
    public int stepIndex;
    public long startTime;
    public boolean active;
    public int lastStep = -1;
    /** Name of the destination shown on the dashboard while navigating. */
    public String destinationName;
    /** Set when a speed screen was opened from the dashboard. */
    public boolean openedFromMain;

    public boolean isNavigating() {
        return active;
    }
}
