package app.text;

/**
 * The builder-based joins of app.math.CameraMath under the names the REC event texts use.
 */
public class CameraMath extends app.math.CameraMath {

    /** Appends the rest of the text to the builder and returns the whole text. */
    public static String joinRest(StringBuilder builder, String middle, String tail) {
        return appendAndBuild(builder, middle, tail);
    }

    /** Appends the number and its unit to the builder and returns the whole text. */
    public static String joinNumber(int value, String unit, StringBuilder builder) {
        return appendIntAndBuild(value, unit, builder);
    }
}
