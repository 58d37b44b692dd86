// Stand-in for the CameraX SurfaceRequest under a renamed name (outside code).
package camera;

public class SurfaceRequest {
}
