// Stand-in for Google Maps OnCameraMoveStartedListener, renamed (outside code).
package app.mapcamera;

import com.google.android.gms.maps.GoogleMap;

public interface CameraMoveStartListener extends GoogleMap.OnCameraMoveStartedListener {
    /** reason 1: the user moved the map */
    void onMoveStarted(int reason);

    @Override
    default void onCameraMoveStarted(int reason) {
        onMoveStarted(reason);
    }
}
