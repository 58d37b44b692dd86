// Stand-in for the CameraX PreviewView surface-released listener under a renamed name (outside
// code).
package preview;

public interface SurfaceReleaseListener {
    void onSurfaceReleased();
}
