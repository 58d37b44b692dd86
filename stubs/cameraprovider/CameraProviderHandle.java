// Stand-in for the CameraX ProcessCameraProvider under a renamed package (outside code); this is
// the class the provider lookups create.
package cameraprovider;

public class CameraProviderHandle extends app.callback.AdHandle {
}
