// Stand-in for Google Maps OnCameraIdleListener, renamed (outside code).
package app.mapevents;

import com.google.android.gms.maps.GoogleMap;

public interface CameraIdleListener extends GoogleMap.OnCameraIdleListener {
    @Override
    void onCameraIdle();
}
