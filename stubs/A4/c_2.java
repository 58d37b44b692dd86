// Stand-in for the CameraX Threads helper, obfuscated name (outside code).
package A4;

import android.os.Looper;

public final class c_2 {
    private c_2() {
    }

    /** isMainThread */
    public static boolean k() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
