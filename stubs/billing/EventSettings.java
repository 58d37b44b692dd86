// Stand-in for the Play Billing event settings proto, renamed (outside code): one flag.
package billing;

public class EventSettings extends app.ipc.protocol.PlainMessage {
    private static final EventSettings DEFAULT_INSTANCE = new EventSettings();

    private boolean flag;

    static {
        registerDefaultInstance(EventSettings.class, DEFAULT_INSTANCE);
    }

    public static EventSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFlag(EventSettings message, boolean flag) {
        message.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    @Override
    protected SettingsBuilder newBuilder(app.config.LiteMessage defaultInstance) {
        return new SettingsBuilder(defaultInstance);
    }
}
