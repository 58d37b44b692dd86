// Stand-in for Guava's range ordering (by lower bound, then upper bound) under a renamed package
// (outside code).
package app.collect;

import java.util.Comparator;

public final class RangeComparator implements Comparator<Object> {
    public static final RangeComparator INSTANCE = new RangeComparator();

    @Override
    public int compare(Object a, Object b) {
        Range2 left = (Range2) a;
        Range2 right = (Range2) b;
        int result = left.lowerBound.compareWith(right.lowerBound);
        return result != 0 ? result : left.upperBound.compareWith(right.upperBound);
    }
}
