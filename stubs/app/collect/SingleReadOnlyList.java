// Stand-in for the billing library's internal one-element ImmutableList (outside code).
package app.collect;

public final class SingleReadOnlyList extends ReadOnlyList {
    public SingleReadOnlyList(Object item) {
        super(new Object[]{item});
    }
}
