// Stand-in for the CameraX PreviewView TextureViewImplementation under a renamed name (outside
// code): the surface request it serves and the release callbacks.
package preview;

public class TextureViewImpl {
    public SurfaceReleaseListener surfaceReleaseListener;
    public concurrent.SurfaceListener surfaceReleaseFuture;
    public camera.SurfaceRequest surfaceRequest;
}
