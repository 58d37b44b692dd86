// Stand-in for the Play Billing log proto builder of NamedCountMessage, renamed (outside code).
package app.ipc.protocol;

public class NamedCountMessageBuilder extends AlertState {
    public NamedCountMessageBuilder(app.config.LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
