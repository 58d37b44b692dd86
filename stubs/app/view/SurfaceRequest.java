// Stand-in for the CameraX SurfaceRequest under another renamed package (outside code): the
// camera asking for a surface, and the transformation listener set on it.
package app.view;

import java.util.concurrent.Executor;

import app.camera.RequestParams;

public class SurfaceRequest extends camera.SurfaceRequestHandle {
    /** the camera the surface is for */
    public final RequestParams camera;
    public Executor transformationExecutor;
    public Object transformationListener;

    public SurfaceRequest(RequestParams camera) {
        this.camera = camera;
    }

    public synchronized void setTransformationListener(Executor executor, Object listener) {
        this.transformationExecutor = executor;
        this.transformationListener = listener;
    }
}
