// Stand-in for an obfuscated API-34 helper (outside code): applies a transaction on the next draw.
package B7;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public final class a_2 {
    private a_2() {
    }

    public static void w(AttachedSurfaceControl control, SurfaceControl.Transaction transaction) {
        control.applyTransactionOnDraw(transaction);
    }
}
