// Stand-in for the CameraX Logger, renamed (outside code): writes to the Android log.
package logging;

import android.util.Log;

public final class CameraLog {
    private CameraLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
