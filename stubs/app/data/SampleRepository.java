// Stand-in for the CameraX PreviewView implementation (surface or texture view) under a renamed
// package (outside code): it keeps the surface request handed to it.
package app.data;

import androidx.camera.view.PreviewView;

import app.view.SurfaceRequest;

public abstract class SampleRepository {
    public final PreviewView parent;
    public final Object transform;
    public SurfaceRequest request;
    public Object completionListener;

    protected SampleRepository(PreviewView parent, Object transform) {
        this.parent = parent;
        this.transform = transform;
    }

    public void requestSurface(SurfaceRequest request, Object completionListener) {
        this.request = request;
        this.completionListener = completionListener;
    }
}
