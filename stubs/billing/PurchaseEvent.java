// Stand-in for a Play Billing log payload proto, renamed (outside code).
package billing;

public class PurchaseEvent extends app.ipc.protocol.FieldlessMessage {
    static {
        registerDefaultInstance(PurchaseEvent.class, new PurchaseEvent());
    }
}
