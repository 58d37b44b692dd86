// Stand-in for a Play Billing log proto message with repeated items and entries, renamed (outside code).
package app.ipc.protocol;

import java.util.List;

public class CameraRepository extends PlainMessage {
    private static final CameraRepository DEFAULT_INSTANCE = new CameraRepository();

    private ProtoList<Item> items = SettingsClickListener.EMPTY;
    private ProtoList<Entry> entries = SettingsClickListener.EMPTY;

    static {
        registerDefaultInstance(CameraRepository.class, DEFAULT_INSTANCE);
    }

    public static void appendItem(CameraRepository message, Item item) {
        item.getClass();
        if (!((ManagedList) message.items).isMutable) {
            // Starting from the empty list, this asks for capacity 0, which the list raises to 1;
            // protobuf-lite's mutableCopy asks for 10 instead.
            message.items = message.items.mutableCopyWithCapacity(message.items.size() * 2);
        }
        message.items.add(item);
    }

    public static void appendEntry(CameraRepository message, Entry entry) {
        entry.getClass();
        if (!((ManagedList) message.entries).isMutable) {
            message.entries = message.entries.mutableCopyWithCapacity(message.entries.size() * 2);
        }
        message.entries.add(entry);
    }

    public List<Item> getItemsList() {
        return items;
    }

    @Override
    protected RecordBuilder newBuilder(app.config.LiteMessage defaultInstance) {
        return new RecordBuilder((GeneratedMessageLite) defaultInstance);
    }
}
