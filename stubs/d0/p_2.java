// Stand-in for the CameraX SurfaceViewImplementation, obfuscated name (outside code): e is its
// SurfaceView, f its surface request callback.
package d0;

import android.view.SurfaceView;

public class p_2 {
    public SurfaceView e;
    public final o_2 f = new o_2(this);
}
