// Stand-in for Guava ImmutableRangeSet under a renamed package (outside code).
package app.collect;

public class ImmutableRangeSet {
    public static final ImmutableRangeSet EMPTY = new ImmutableRangeSet(new ImmutableRangeList(new Object[0], 0));
    public static final ImmutableRangeSet ALL = new ImmutableRangeSet(new ImmutableRangeList(new Object[]{Range2.ALL}, 1));

    public final ImmutableRangeList ranges;

    public ImmutableRangeSet(ImmutableRangeList ranges) {
        this.ranges = ranges;
    }
}
