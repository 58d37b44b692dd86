// Stand-in for the CameraX Logger under a readable name (outside code); O6.a_2 writes the log.
package O6;

public final class DebugLog {
    private DebugLog() {
    }

    public static void warn(String tag, String message) {
        a_2.u(tag, message);
    }
}
