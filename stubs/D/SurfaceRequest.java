// Stand-in for the CameraX SurfaceRequest, obfuscated package (outside code); camera.SurfaceRequest
// is the stand-in.
package D;

public class SurfaceRequest extends camera.SurfaceRequest {
}
