// Stand-in for the billing library's internal ImmutableList (outside code).
package app.collect;

import java.util.Collection;

public class ReadOnlyList extends l8.I0_2 {
    public ReadOnlyList(Collection<?> source) {
        super(source);
    }

    public ReadOnlyList(Object[] items) {
        super(items);
    }

    public static SingleReadOnlyList of(Object item) {
        return new SingleReadOnlyList(item);
    }
}
