// Stand-in for the protobuf-lite ProtobufArrayList, renamed (outside code): an array-backed list
// that refuses changes once frozen.
package app.config;

import java.util.Arrays;

public final class ArrayFlagList extends AbstractFlagList implements FlagList {
    public static final ArrayFlagList EMPTY = new ArrayFlagList(new Object[0], 0, false);

    public Object[] array;
    public int size;

    public ArrayFlagList(Object[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public ArrayFlagList mutableCopyWith(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new ArrayFlagList(Arrays.copyOf(array, Math.max(capacity, 1)), size, true);
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        checkIndex(index);
        Object old = array[index];
        array[index] = element;
        modCount++;
        return old;
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            array = Arrays.copyOf(array, Math.max(10, size * 3 / 2 + 1));
        }
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = element;
        size++;
        modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        Object old = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        array[--size] = null;
        modCount++;
        return old;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }
}
