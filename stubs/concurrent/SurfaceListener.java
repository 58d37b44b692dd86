// Stand-in for the CameraX surface-release future under a renamed name (outside code).
package concurrent;

public class SurfaceListener {
}
