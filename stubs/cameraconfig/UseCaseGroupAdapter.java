// Stand-in for the CameraX camera2 request options builder, renamed (outside code).
package cameraconfig;

public class UseCaseGroupAdapter {
}
