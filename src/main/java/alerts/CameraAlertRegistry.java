package alerts;

import app.callbacks.CameraListHolder;

/**
 * Where a screen that shows the route's speed cameras registers to hear about a new route after a
 * reroute.
 */
public final class CameraAlertRegistry {
    /** Called with the new route; null when no screen listens. */
    public static volatile Listener listener;

    private CameraAlertRegistry() {
    }

    public interface Listener {
        void onCamerasUpdated(CameraListHolder route);
    }
}
