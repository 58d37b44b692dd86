// Stand-in for the CameraX TextureView implementation under a renamed package (outside code).
package app.data;

import androidx.camera.view.PreviewView;

import java.util.concurrent.atomic.AtomicReference;

public class TurnGuidance extends SampleRepository {
    public boolean isSurfaceValid;
    public AtomicReference<Object> pendingFrame;

    public TurnGuidance(PreviewView parent, Object transform) {
        super(parent, transform);
    }
}
