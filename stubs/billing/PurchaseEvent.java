// Stand-in for a Play Billing log payload proto, renamed (outside code).
package billing;

public class PurchaseEvent extends app.ipc.protocol.GeneratedMessageLite {
    private static final PurchaseEvent DEFAULT_INSTANCE = new PurchaseEvent();

    static {
        registerDefaultInstance(PurchaseEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new PurchaseEvent();
            case 5:
                return new app.ipc.protocol.AlertState(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
