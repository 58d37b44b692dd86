// Stand-in for a Play Billing log proto message, renamed (outside code).
package app.ipc.protocol;

import app.config.LiteMessage;

public final class Entry extends FieldlessMessage {
    static {
        registerDefaultInstance(Entry.class, new Entry());
    }

    @Override
    protected EntryBuilder newBuilder(LiteMessage defaultInstance) {
        return new EntryBuilder(defaultInstance);
    }
}
