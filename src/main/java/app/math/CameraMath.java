package app.math;

/**
 * Small number and text helpers: smoothing and the builder-based string joins the alert texts use.
 */
public class CameraMath {

    /** Moves current toward target by the given factor: (target - from) * factor + current. */
    public static float smooth(float target, float from, float factor, float current) {
        return (target - from) * factor + current;
    }

    /** The same step as smooth, under the name the tilt and zoom filters use. */
    public static float blend(float target, float from, float factor, float current) {
        return smooth(target, from, factor, current);
    }

    /** Appends the two parts to the builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String middle, String tail) {
        builder.append(middle);
        builder.append(tail);
        return builder.toString();
    }

    /** Appends the number and its unit to the builder and returns the whole text. */
    public static String appendIntAndBuild(int value, String unit, StringBuilder builder) {
        builder.append(value);
        builder.append(unit);
        return builder.toString();
    }

    /** Puts the number between the prefix and the suffix. */
    public static String joinAround(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
