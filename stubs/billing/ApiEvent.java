// Stand-in for a Play Billing log payload proto, renamed (outside code).
package billing;

public class ApiEvent extends app.ipc.protocol.FieldlessMessage {
    static {
        registerDefaultInstance(ApiEvent.class, new ApiEvent());
    }
}
