// Stand-in for the CameraX SurfaceRequest under another renamed name (outside code): it keeps the
// surface handed to it and is serviced once one is.
package camera;

import android.view.Surface;

import java.util.concurrent.Executor;

public class SurfaceRequestHandle extends SurfaceRequest {
    public Surface surface;
    public Executor resultExecutor;
    public Object resultListener;
    private boolean serviced;

    public synchronized boolean isServiced() {
        return serviced;
    }

    public synchronized void provideSurface(Surface surface, Executor executor, Object resultListener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = resultListener;
        serviced = true;
    }
}
