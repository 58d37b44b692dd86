// Stand-in for the CameraX CameraDeviceCompat API 28 implementation, renamed (outside code).
package cameracompat;

import android.hardware.camera2.CameraDevice;

public class DeviceCompatApi28 extends DeviceCompatBase {
    public DeviceCompatApi28(CameraDevice device, Object extra) {
        super(device, extra);
    }
}
