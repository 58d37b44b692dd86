// Stand-in for the CameraX camera2 ZoomControl.ZoomImpl, renamed (outside code).
package camerasession;

import android.hardware.camera2.TotalCaptureResult;

public interface ZoomControl {
    void onCaptureResult(TotalCaptureResult result);

    float getMaxZoom();

    float getMinZoom();

    void addRequestOptions(cameraconfig.UseCaseGroupAdapter options);

    void resetZoom();
}
