// Stand-in for a Play Billing log payload proto, renamed (outside code).
package billing;

public class EventDetails extends app.ipc.protocol.FieldlessMessage {
    static {
        registerDefaultInstance(EventDetails.class, new EventDetails());
    }
}
