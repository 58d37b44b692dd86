// Stand-in for an obfuscated API-29 helper (outside code): makes a SurfaceControl transaction.
package G3;

import android.view.SurfaceControl;

public final class b_2 {
    private b_2() {
    }

    public static SurfaceControl.Transaction h() {
        return new SurfaceControl.Transaction();
    }
}
