// Stand-in for the protobuf-lite SmallSortedMap of extension fields, renamed (outside code): the
// first entries in an array, the rest in the overflow map.
package app.config;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;

public final class FieldMap extends AbstractMap<Object, Object> {
    private final ArrayList<FieldEntry> entries = new ArrayList<>();
    public int size;
    public java.util.Map fields = new TreeMap();
    public java.util.Map overflowFields = new TreeMap();
    public boolean immutable;

    public FieldEntry entryAt(int index) {
        return entries.get(index);
    }

    /** The overflow entries. */
    @Override
    public Set<java.util.Map.Entry<Object, Object>> entrySet() {
        return fields.entrySet();
    }
}
