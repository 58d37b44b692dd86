// Stand-in for the Play Billing log context proto builder, renamed (outside code).
package billing;

public class LogContextBuilder extends app.ipc.protocol.AlertState {
    public LogContextBuilder(app.config.LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
