// Stand-in for the Media3 DefaultTrackSelector's static orderings, renamed (outside code).
package app.ads;

public final class TrackSelectorDefaults {
    /** Natural order of comparable values. */
    public static final ValueOrdering ORDERING = new ValueOrdering() {
        @Override
        @SuppressWarnings("unchecked")
        public int compare(Object a, Object b) {
            return ((Comparable<Object>) a).compareTo(b);
        }
    };

    private TrackSelectorDefaults() {
    }
}
