// Stand-in for Guava ImmutableList, renamed (outside code): l8.I0_2 serves it, an unmodifiable
// list of what was added.
package collections;

import java.util.List;

public class ImmutableRangeList extends l8.I0_2 {
    public ImmutableRangeList(List<Object> items) {
        super(items);
    }
}
