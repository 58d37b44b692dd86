// Stand-in for Guava ImmutableList (outside code): a fixed list over a copied array.
package l8;

import java.util.AbstractList;
import java.util.Collection;

public class I0_2 extends X_2 {
    /** The shared empty list. */
    public static final I0_2 e = new I0_2(new Object[0]);

    private final Object[] items;

    public I0_2(Collection<?> source) {
        this.items = source.toArray();
    }

    public I0_2(Object[] items) {
        this.items = items.clone();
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
