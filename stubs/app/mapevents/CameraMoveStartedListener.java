// Stand-in for Google Maps OnCameraMoveStartedListener, renamed (outside code): the method is
// called with the move reason (1 = the user moved the map).
package app.mapevents;

import com.google.android.gms.maps.GoogleMap;

public interface CameraMoveStartedListener extends GoogleMap.OnCameraMoveStartedListener {
    void disallowParentIntercept(int reason);

    @Override
    default void onCameraMoveStarted(int reason) {
        disallowParentIntercept(reason);
    }
}
