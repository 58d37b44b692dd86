// Stand-in for library log and state-name helpers under a renamed package (outside code).
package app.format;

import android.util.Log;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String stateName(int state) {
        return "STATE_" + state;
    }

    /** Logs the message followed by the value as a warning under the tag. */
    public static void logValue(int value, String message, String tag) {
        Log.w(tag, message + value);
    }
}
