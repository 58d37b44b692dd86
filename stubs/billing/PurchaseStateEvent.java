// Stand-in for a Play Billing log payload proto, renamed (outside code).
package billing;

public class PurchaseStateEvent extends app.ipc.protocol.PlainMessage {
    static {
        registerDefaultInstance(PurchaseStateEvent.class, new PurchaseStateEvent());
    }
}
