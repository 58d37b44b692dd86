// Stand-in for the Play Billing event settings proto, renamed (outside code): one flag.
package billing;

public class EventSettings extends app.ipc.protocol.GeneratedMessageLite {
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
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new EventSettings();
            case 5:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
