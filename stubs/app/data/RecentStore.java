// Stand-in for the CameraX SurfaceView implementation under a renamed package (outside code).
package app.data;

import androidx.camera.view.PreviewView;

public class RecentStore extends SampleRepository {
    public RecentStore(PreviewView parent, Object transform) {
        super(parent, transform);
    }
}
