// Stand-in for Guava ImmutableCollection.Builder.expandedCapacity under a renamed package
// (outside code): grows by half again, at least to the needed size.
package app.ads;

public final class MathChecks {
    private MathChecks() {
    }

    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("capacity overflow");
        }
        long grown = (long) oldCapacity + (oldCapacity >> 1) + 1;
        return (int) Math.min(Integer.MAX_VALUE, Math.max(grown, minCapacity));
    }
}
