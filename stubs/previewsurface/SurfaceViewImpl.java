// Stand-in for the CameraX PreviewView SurfaceViewImplementation under a renamed package (outside
// code): the request being served, its size and the task finished when the surface is released.
package previewsurface;

import android.util.Size;

public class SurfaceViewImpl {
    public Object surfaceRequest;
    public Size requestSize;
    public Task surfaceTask;

    /** The release task of a served request. */
    public interface Task {
        void finish();
    }
}
