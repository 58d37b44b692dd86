// Stand-in for the Play Billing log proto builder of StringListMessage, renamed (outside code).
package app.ipc.protocol;

public class MessageBuilder extends AlertState {
    public MessageBuilder(app.config.LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
