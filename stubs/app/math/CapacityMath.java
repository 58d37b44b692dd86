// Stand-in for a protobuf-lite capacity helper, renamed (outside code).
package app.math;

public final class CapacityMath {
    private CapacityMath() {
    }

    /** length * multiplier / divisor + extra, and at least minimum. */
    public static int nextCapacity(int length, int multiplier, int divisor, int extra, int minimum) {
        return Math.max(length * multiplier / divisor + extra, minimum);
    }
}
