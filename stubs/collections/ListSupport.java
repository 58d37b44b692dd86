// Stand-in for Guava ImmutableList's static builder factory, renamed (outside code).
package collections;

public final class ListSupport {
    private ListSupport() {
    }

    public static Bounded builder() {
        return new Bounded();
    }
}
