// Stand-in for a Play Billing log proto builder, renamed (outside code).
package app.ipc.protocol;

public class ItemBuilder extends AlertState {
    public ItemBuilder(app.config.LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
