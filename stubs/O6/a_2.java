// Stand-in for the CameraX Logger, obfuscated name (outside code).
package O6;

/**
 * Unlike CameraX Logger, no log-level check happens here.
 */
public final class a_2 {
    private a_2() {
    }

    public static void h(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void u(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void j(String tag, String message, Throwable t) {
        android.util.Log.e(tag, message, t);
    }

    public static void v(String tag, String message, Throwable t) {
        android.util.Log.w(tag, message, t);
    }
}
