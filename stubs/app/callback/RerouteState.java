// Stand-in for the CameraX ProcessCameraProvider's process-wide instance under a renamed name
// (outside code): points at the one provider that camera.CameraBinder hands out.
package app.callback;

public final class RerouteState {
    public static final cameraprovider.CameraProviderHandle instance =
            (cameraprovider.CameraProviderHandle) camera.CameraBinder.getInstance(null).get();

    private RerouteState() {
    }
}
