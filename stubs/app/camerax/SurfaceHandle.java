// Stand-in for the CameraX DeferrableSurface under a renamed package (outside code): close marks
// it closed.
package app.camerax;

public class SurfaceHandle {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
