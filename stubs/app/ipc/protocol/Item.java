// Stand-in for a Play Billing log proto message, renamed (outside code).
package app.ipc.protocol;

import app.config.LiteMessage;

public final class Item extends FieldlessMessage {
    static {
        registerDefaultInstance(Item.class, new Item());
    }

    @Override
    protected ItemBuilder newBuilder(LiteMessage defaultInstance) {
        return new ItemBuilder(defaultInstance);
    }
}
