// Stand-in for Guava ImmutableList.Builder, renamed (outside code).
package collections;

import java.util.ArrayList;

public class Bounded {
    private final ArrayList<Object> items = new ArrayList<>();

    /**
     * Unlike Guava's builder, which throws on null, this keeps a null item.
     */
    public Bounded add(Object item) {
        items.add(item);
        return this;
    }

    public ImmutableRangeList build() {
        return new ImmutableRangeList(items);
    }
}
