// Stand-in for the CameraX ProcessCameraProvider under a renamed package (outside code); release
// unbinds everything.
package app.callback;

import android.content.Context;

public class AdHandle extends app.camera.CameraProviderHandle {
    public static app.concurrent.ProviderFuture getInstance(Context context) {
        return lookup(context);
    }
}
