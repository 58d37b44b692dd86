// Stand-in for Guava Range under a renamed package (outside code).
package app.collect;

public class Range2 {
    public static final Range2 ALL = new Range2(Cut.BELOW_ALL, Cut.ABOVE_ALL);

    public final Cut lowerBound;
    public final Cut upperBound;

    /**
     * No bound check here; Guava's Range rejects a lower bound above the upper one.
     */
    public Range2(Cut lowerBound, Cut upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Range2 && lowerBound.equals(((Range2) obj).lowerBound) && upperBound.equals(((Range2) obj).upperBound);
    }

    @Override
    public int hashCode() {
        return lowerBound.hashCode() * 31 + upperBound.hashCode();
    }
}
