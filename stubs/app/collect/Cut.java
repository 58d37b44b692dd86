// Stand-in for Guava Cut under a renamed package (outside code): a range end point just below or
// just above a value, or below/above every value.
package app.collect;

public class Cut {
    public static final Cut BELOW_ALL = new Cut(null, false);
    public static final Cut ABOVE_ALL = new Cut(null, true);

    public final Comparable endpoint;
    public final boolean above;

    public Cut(Comparable endpoint, boolean above) {
        this.endpoint = endpoint;
        this.above = above;
    }

    public int compareWith(Cut that) {
        if (this == that) return 0;
        if (this == BELOW_ALL || that == ABOVE_ALL) return -1;
        if (this == ABOVE_ALL || that == BELOW_ALL) return 1;
        int result = endpoint.compareTo(that.endpoint);
        if (result != 0) return result;
        return Boolean.compare(above, that.above);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Cut && compareWith((Cut) obj) == 0;
    }

    @Override
    public int hashCode() {
        return endpoint == null ? (above ? 1 : 0) : endpoint.hashCode() * 2 + (above ? 1 : 0);
    }
}
