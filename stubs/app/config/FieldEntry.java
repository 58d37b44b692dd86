// Stand-in for the protobuf-lite SmallSortedMap.Entry, renamed (outside code).
package app.config;

import java.util.Map;

/**
 * Identity equality here; protobuf's entry compares key and value.
 */
public final class FieldEntry implements Map.Entry {
    public final Object key;
    public Object value;

    public FieldEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        Object old = value;
        value = newValue;
        return old;
    }
}
