// Stand-in for Guava's RegularImmutableList under a renamed package (outside code): the first
// size elements of an array.
package app.collect;

import java.util.Arrays;
import java.util.Iterator;

public class ImmutableRangeList implements Iterable<Object> {
    public final Object[] array;
    public final int size;

    public ImmutableRangeList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(array).subList(0, size).iterator();
    }
}
