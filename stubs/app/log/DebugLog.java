// Stand-in for the CameraX Logger under another renamed package (outside code); logging.DebugLog
// does the work.
package app.log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void debug(String tag, String message) {
        logging.DebugLog.debug(tag, message);
    }
}
