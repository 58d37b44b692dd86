// Stand-in for the protobuf-lite UnknownFieldSetLite, renamed (outside code).
package app.config;

import java.util.Arrays;

/**
 * Stores and compares unknown fields, but unlike protobuf-lite's UnknownFieldSetLite it cannot
 * serialise, size or parse them, as it has no writeTo, getSerializedSize or field-parsing methods.
 */
public final class UnknownFieldSet {
    public static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    /** The field values; values is the same array under its other name. */
    public Object[] objects;
    public Object[] values;
    public int memoizedSerializedSize = -1;
    public boolean isMutable;

    private UnknownFieldSet(int count, int[] tags, Object[] objects, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.values = objects;
        this.isMutable = isMutable;
    }

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public void storeField(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            int capacity = count < 4 ? 8 : count * 2;
            tags = Arrays.copyOf(tags, capacity);
            objects = Arrays.copyOf(objects, capacity);
            values = objects;
        }
        tags[count] = tag;
        objects[count] = value;
        count++;
        memoizedSerializedSize = -1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet that = (UnknownFieldSet) other;
        return count == that.count
                && Arrays.equals(Arrays.copyOf(tags, count), Arrays.copyOf(that.tags, that.count))
                && Arrays.deepEquals(Arrays.copyOf(objects, count), Arrays.copyOf(that.objects, that.count));
    }

    @Override
    public int hashCode() {
        return (527 + count) * 31 + Arrays.hashCode(Arrays.copyOf(tags, count)) * 31 + Arrays.deepHashCode(Arrays.copyOf(objects, count));
    }
}
