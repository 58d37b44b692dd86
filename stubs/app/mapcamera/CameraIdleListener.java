// Stand-in for Google Maps OnCameraIdleListener, renamed (outside code); implementers that have no
// work for it keep the default.
package app.mapcamera;

import com.google.android.gms.maps.GoogleMap;

public interface CameraIdleListener extends GoogleMap.OnCameraIdleListener {
    @Override
    default void onCameraIdle() {
    }
}
