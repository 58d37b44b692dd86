// Stand-in for the car app library's ThreadUtils (outside code, obfuscated name).
package A0;

import android.os.Looper;

public final class e_2 {
    private e_2() {
    }

    /** checkMainThread */
    public static void a() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not running on main thread when it is required to");
        }
    }
}
