// Stand-in for the protobuf-lite GeneratedMessageLite.Builder as bundled by Play Billing, renamed
// (outside code); the same class as app.config.MessageWrapper.
package app.ipc.protocol;

public class AlertState extends app.config.MessageWrapper {
    public AlertState(app.config.LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
