// Stand-in for the CameraX Preview.SurfaceProvider under another renamed package (outside code).
package app.view;

public interface ScopeCallback {
    void onSurfaceRequested(SurfaceRequest request);
}
