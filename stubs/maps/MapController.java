// Stand-in for the Google Maps GoogleMap under a renamed package (outside code).
package maps;

public class MapController extends app.mapview.MapController {
    public Object captureSession;
    public java.util.concurrent.Executor captureExecutor;

    public MapController() {
    }

    /** The same name also stands for CameraX's capture-session compat base (ServiceWrapper kind 24). */
    public MapController(android.hardware.camera2.CameraCaptureSession session, java.util.concurrent.Executor executor) {
        this.captureSession = session;
        this.captureExecutor = executor;
    }
}
