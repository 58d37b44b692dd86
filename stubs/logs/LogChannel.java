// Stand-in for the Play services measurement log channel, renamed (outside code): o7.V_2.Level
// serves it, writing to the Android log.
package logs;

public class LogChannel extends o7.V_2.Level {
    public LogChannel(int priority) {
        super(priority);
    }

    public void log(String message) {
        b(message);
    }

    public void log(Object arg, String message) {
        c(arg, message);
    }

    public void log(Object arg1, Object arg2, String message) {
        d(arg1, arg2, message);
    }

    public void log(String message, Object arg1, Object arg2, Object arg3) {
        e(message, arg1, arg2, arg3);
    }
}
