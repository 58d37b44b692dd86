// Stand-in for a Play Billing log payload proto, renamed (outside code).
package billing;

public class PurchaseStateEvent extends app.ipc.protocol.GeneratedMessageLite {
    private static final PurchaseStateEvent DEFAULT_INSTANCE = new PurchaseStateEvent();

    static {
        registerDefaultInstance(PurchaseStateEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new PurchaseStateEvent();
            case 5:
                return new app.ipc.protocol.AlertState(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
