// Stand-in for a Play Billing log payload proto, renamed (outside code).
package billing;

public class EventDetails extends app.ipc.protocol.PlainMessage {
    static {
        registerDefaultInstance(EventDetails.class, new EventDetails());
    }
}
