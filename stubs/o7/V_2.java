// Stand-in for the Firebase measurement logger, obfuscated name (outside code): each field is one
// log level; b/c/d log a message with none, one or two values.
package o7;

import android.util.Log;

public class V_2 {
    public final Level g = new Level(Log.ERROR);
    public final Level j = new Level(Log.WARN);
    public final Level l = new Level(Log.WARN);
    public final Level m = new Level(Log.INFO);
    public final Level n = new Level(Log.INFO);
    public final Level o = new Level(Log.VERBOSE);

    public static class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void b(String message) {
            Log.println(priority, "FA", message);
        }

        public void c(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void d(Object first, Object second, String message) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }

        public void e(String message, Object first, Object second, Object third) {
            Log.println(priority, "FA", message + ": " + first + ", " + second + ", " + third);
        }
    }
}
