// Stand-in for Guava ImmutableList, renamed (outside code): an unmodifiable list of what was added.
package collections;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ImmutableRangeList extends AbstractList<Object> {
    private final Object[] items;

    public ImmutableRangeList(List<Object> items) {
        this.items = new ArrayList<>(items).toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
