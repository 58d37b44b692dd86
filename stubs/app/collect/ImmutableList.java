// Stand-in for Guava ImmutableList under a renamed package (outside code).
package app.collect;

public final class ImmutableList {
    private ImmutableList() {
    }

    public static ImmutableRangeList asImmutableList(int length, Object[] elements) {
        return new ImmutableRangeList(elements, length);
    }
}
