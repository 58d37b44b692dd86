// Stand-in for the Facebook SDK CrashShieldHandler (outside code): nothing is blocked; a
// handled throwable is logged and swallowed.
package app.crash;

import android.util.Log;

public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static boolean isBlocked(Object owner) {
        return false;
    }

    public static void handle(Object owner, Throwable throwable) {
        Log.w("ExceptionHandler", "Handled in " + owner, throwable);
    }
}
