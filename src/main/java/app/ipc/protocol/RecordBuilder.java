package app.ipc.protocol;

/**
 * Builder that appends items and entries to a {@link CameraRepository} message.
 */
public final class RecordBuilder extends AlertState {
    public final void addItem(ItemBuilder item) {
        copyOnWrite();
        CameraRepository.appendItem((CameraRepository) instance, (Item) item.build());
    }

    public final void addEntry(EntryBuilder entry) {
        copyOnWrite();
        CameraRepository.appendEntry((CameraRepository) instance, (Entry) entry.build());
    }

    public RecordBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
