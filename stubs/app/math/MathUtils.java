// Stand-in for AndroidX core MathUtils under a renamed package (outside code).
package app.math;

public final class MathUtils {
    private MathUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
