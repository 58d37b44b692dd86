// Stand-in for Google Maps OnCameraMoveListener, renamed (outside code); implementers that have no
// work for it keep the default.
package app.mapcamera;

import com.google.android.gms.maps.GoogleMap;

public interface CameraMoveListener extends GoogleMap.OnCameraMoveListener {
    @Override
    default void onCameraMove() {
    }
}
