// Stand-in for the CameraX Logger under another renamed name (outside code): writes to the Android
// log.
package logging;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void print(String message) {
        Log.d("Ads", message);
    }
}
