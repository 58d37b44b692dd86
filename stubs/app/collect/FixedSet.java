// Stand-in for the Guava ImmutableSet, renamed (outside code).
package app.collect;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class FixedSet extends AbstractSet<Object> {
    private final LinkedHashSet<Object> items;

    private FixedSet(LinkedHashSet<Object> items) {
        this.items = items;
    }

    /** A set of the first count values. */
    public static FixedSet create(int count, Object... values) {
        // Null values are kept here, whereas Guava's ImmutableSet throws on a null element.
        return new FixedSet(new LinkedHashSet<>(Arrays.asList(values).subList(0, count)));
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.unmodifiableSet(items).iterator();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean contains(Object value) {
        return items.contains(value);
    }
}
