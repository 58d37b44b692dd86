// Stand-in for the Play Billing log context proto, renamed (outside code): a code and a duration.
package billing;

public class LogContext extends app.ipc.protocol.PlainMessage {
    private static final LogContext DEFAULT_INSTANCE = new LogContext();

    private int code;
    private long duration;

    static {
        registerDefaultInstance(LogContext.class, DEFAULT_INSTANCE);
    }

    public static LogContext getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCode(LogContext message, int code) {
        message.code = code;
    }

    public static void setDuration(LogContext message, long duration) {
        message.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    protected LogContextBuilder newBuilder(app.config.LiteMessage defaultInstance) {
        return new LogContextBuilder(defaultInstance);
    }
}
