// Stand-in for the CameraX CameraCaptureSessionCompat API 28 implementation, renamed (outside code).
package cameracompat;

import android.hardware.camera2.CameraCaptureSession;

public class SessionCompatApi28 {
    public final CameraCaptureSession session;
    public final Object extra;

    public SessionCompatApi28(CameraCaptureSession session, Object extra) {
        this.session = session;
        this.extra = extra;
    }
}
