// Stand-in for the Play services measurement log channel, renamed (outside code): writes to the Android log.
package logs;

import android.util.Log;

public class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "Measurement", message);
    }

    public void log(Object arg, String message) {
        Log.println(priority, "Measurement", message + " " + arg);
    }

    public void log(Object arg1, Object arg2, String message) {
        Log.println(priority, "Measurement", message + " " + arg1 + " " + arg2);
    }

    public void log(String message, Object arg1, Object arg2, Object arg3) {
        Log.println(priority, "Measurement", message + " " + arg1 + " " + arg2 + " " + arg3);
    }
}
