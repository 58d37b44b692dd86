// Stand-in for the Media3 Assertions and Log helpers under a renamed name (outside code).
package util;

/**
 * Checks always run here; Media3 skips them when assertions are disabled.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void logError(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkStateWithMessage(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
