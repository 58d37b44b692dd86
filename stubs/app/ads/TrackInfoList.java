// Stand-in for the Guava ImmutableList returned by track selection, renamed (outside code).
package app.ads;

import java.util.AbstractList;
import java.util.Arrays;

public class TrackInfoList extends AbstractList<Object> {
    private final Object[] items;

    public TrackInfoList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public String toString() {
        return Arrays.toString(items);
    }
}
