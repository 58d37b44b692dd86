// Stand-in for the Facebook SDK CrashShieldHandler (outside code): nothing is ever switched off,
// and reported throwables are logged.
package crash;

import android.util.Log;

public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static boolean isStopped(Object owner) {
        return false;
    }

    public static void report(Object owner, Throwable t) {
        Log.w("CrashShield", String.valueOf(owner), t);
    }
}
