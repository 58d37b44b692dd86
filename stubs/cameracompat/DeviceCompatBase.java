// Stand-in for the CameraX CameraDeviceCompat base implementation, renamed (outside code).
package cameracompat;

import android.hardware.camera2.CameraDevice;

public class DeviceCompatBase {
    public final CameraDevice device;
    public final Object extra;

    public DeviceCompatBase(CameraDevice device, Object extra) {
        this.device = device;
        this.extra = extra;
    }
}
