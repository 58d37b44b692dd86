/*
 * A lite message holding a repeated list of ListElement values. Its default instance is registered
 * at class load, and dynamicMethod answers the runtime's requests. addAllValues appends a caller's
 * list into a message's values. It first swaps in a mutable copy if the current list is not
 * mutable, grows storage once, then adds elements one by one. If it meets a null element, it
 * removes everything it added and throws.
 */
package app.ipc.protocol;

import app.math.CapacityMath;
import app.text.MessageText;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Message with a repeated {@code values} field of {@link ListElement} entries.
 */
public final class StringListMessage extends GeneratedMessageLite {
    private static final StringListMessage DEFAULT_INSTANCE = new StringListMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(StringListMessage.class, DEFAULT_INSTANCE);
    }

    /** Fresh builder of this message type. */
    public static MessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The list starts as SettingsClickListener.EMPTY, and addAllValues replaces it with a mutable
     * copy before changing it.
     */
    private ProtoList<ListElement> values = SettingsClickListener.EMPTY;

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new ConnectionCallbacks(
                        DEFAULT_INSTANCE, "", new Object[] {"", ListElement.class});
            case 4:
                return new StringListMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    /** Appends every element of {@code temp}; a null element undoes the partial append and throws. */
    public static void addAllValues(StringListMessage values, ArrayList temp) {
        ProtoList<ListElement> list = values.values;
        // A list that is not mutable is replaced by a copy requesting double its size as capacity;
        // for example, a frozen list of 4 is copied with capacity 8.
        if (!((ManagedList) list).isMutable) {
            int i = list.size();
            values.values =
                    list.mutableCopyWithCapacity(i + i);
        }
        List target = values.values;
        Charset charset = ProtoCharsets.DEFAULT_CHARSET;
        int count = temp.size();
        // Grow the backing storage once before appending.
        if (target instanceof ArrayList) {
            ((ArrayList) target).ensureCapacity(target.size() + count);
        } else if (target instanceof SettingsClickListener) {
            SettingsClickListener arrayList = (SettingsClickListener) target;
            // The required capacity is the current size plus the incoming count; for example, 5
            // held plus 4 incoming needs 9 slots.
            int required = ((SettingsClickListener) target).size + count;
            int length = arrayList.array.length;
            if (required > length) {
                // A non-empty array is stepped through CapacityMath.nextCapacity until it reaches
                // the required size, then copied once. An empty array is allocated at the required
                // size or 10, whichever is larger, so required 3 yields 10.
                if (length != 0) {
                    for (; length < required; length = CapacityMath.nextCapacity(length, 3, 2, 1, 10)) {}
                    arrayList.array = Arrays.copyOf(arrayList.array, length);
                } else {
                    arrayList.array = new Object[Math.max(required, 10)];
                }
            }
        }
        // startSize marks where this call's appends begin; both the rollback and the reported
        // index are measured from it.
        int startSize = target.size();
        int total = temp.size();
        for (int i = 0; i < total; i++) {
            Object element = temp.get(i);
            if (element == null) {
                // Because every earlier element was already added, target.size() minus startSize
                // equals i; a null third element therefore reports index 2.
                String message = MessageText.surround(target.size() - startSize, "Element at index ", " is null.");
                // Roll back the elements appended so far.
                int index = target.size();
                // Removing from the end down to startSize restores the list's earlier contents,
                // though any copy or capacity growth done above stays.
                while (--index >= startSize) {
                    target.remove(index);
                }
                throw new NullPointerException(message);
            }
            target.add(element);
        }
    }

}
