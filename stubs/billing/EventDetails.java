// Stand-in for a Play Billing log payload proto, renamed (outside code).
package billing;

public class EventDetails extends app.ipc.protocol.GeneratedMessageLite {
    private static final EventDetails DEFAULT_INSTANCE = new EventDetails();

    static {
        registerDefaultInstance(EventDetails.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new EventDetails();
            case 5:
                return new app.ipc.protocol.AlertState(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
