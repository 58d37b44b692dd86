// Stand-in for the CameraX ZslControlImpl, renamed (outside code).
package zsl;

public class ZslController {
    public Object imageBuffer = new buffers.ImageBuffer(3);
}
