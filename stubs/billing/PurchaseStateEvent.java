// Stand-in for a Play Billing log payload proto, renamed (outside code).
package billing;

public class PurchaseStateEvent extends app.ipc.protocol.FieldlessMessage {
    static {
        registerDefaultInstance(PurchaseStateEvent.class, new PurchaseStateEvent());
    }
}
