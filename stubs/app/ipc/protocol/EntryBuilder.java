// Stand-in for a Play Billing log proto builder, renamed (outside code).
package app.ipc.protocol;

public class EntryBuilder extends AlertState {
    public EntryBuilder(app.config.LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
