// Stand-in for the CameraX CameraInfoInternal, renamed (outside code).
package camera;

public interface CameraInfoSource {
    String cameraId();
}
