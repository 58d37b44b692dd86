package car;

import app.car.ClusterPresentation;
import app.car.NavigationHub;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * NavigationHub's follow-camera part under the name the path task (dispatch4.TaskRunnable kind
 * 19) uses: the cluster maps that follow the car, and the frame sent to them.
 */
public final class CameraSync {
    public static final CopyOnWriteArraySet<ClusterPresentation> subscribers = NavigationHub.mapListeners;

    private CameraSync() {
    }

    /** True while at least one cluster map is alive and rendering. */
    public static boolean isEnabled() {
        return NavigationHub.isAnyMapActive();
    }

    public static void dispatch(LatLng target, float bearing, long intervalMs, CameraPosition camera,
                                boolean animate, int durationMs, float markerRatio) {
        NavigationHub.updateCamera(target, bearing, intervalMs, camera, animate, durationMs, markerRatio);
    }
}
