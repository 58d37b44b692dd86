// Stand-in for the CameraX ProcessCameraProvider under a renamed package (outside code).
package app.camera;

import android.content.Context;

public class CameraProviderHandle extends camera.CameraBinder {
    public static app.future.FutureResult getInstance(Context context) {
        return lookup(context);
    }

    /** Unbinds everything; the code also calls it h(). */
    public void release() {
        unbindAll();
    }

    public void h() {
        release();
    }
}
