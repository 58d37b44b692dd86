// Stand-in for the CameraX Preview.SurfaceProvider, obfuscated package (outside code). The code
// keeps a provider in a Serializable field, so the stand-in is Serializable.
package F;

import camera.SurfaceRequestHandle;

public interface SurfaceProvider extends java.io.Serializable {
    void onSurfaceRequested(SurfaceRequestHandle request);
}
