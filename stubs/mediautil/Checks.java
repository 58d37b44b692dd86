// Stand-in for the Media3 Assertions.checkState and Log.w under a renamed package (outside code).
package mediautil;

import android.util.Log;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void logWarning(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
