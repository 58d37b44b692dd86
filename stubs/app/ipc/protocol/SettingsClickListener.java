// Stand-in for the protobuf-lite ProtobufArrayList as bundled by Play Billing, renamed (outside
// code): an array-backed list that refuses changes once frozen.
package app.ipc.protocol;

import java.util.Arrays;

public final class SettingsClickListener<E> extends ManagedList<E> implements ProtoList<E> {
    public static final SettingsClickListener EMPTY = new SettingsClickListener(new Object[0], 0, false);

    public Object[] array;
    public int size;

    public SettingsClickListener(Object[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public SettingsClickListener<E> mutableCopyWithCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new SettingsClickListener<>(Arrays.copyOf(array, Math.max(capacity, 1)), size, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        checkIndex(index);
        return (E) array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        checkIndex(index);
        E old = get(index);
        array[index] = element;
        modCount++;
        return old;
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            // Grows to at least 10 slots, where protobuf-lite grows to size * 3 / 2 + 1 alone, so
            // from an empty array this gives 10, not 1.
            array = Arrays.copyOf(array, Math.max(10, size * 3 / 2 + 1));
        }
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = element;
        size++;
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        E old = get(index);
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
