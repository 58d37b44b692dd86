package app.text;

/**
 * The builder-based joins of app.math.CameraMath under the names the recording texts use.
 */
public class TextJoiner extends app.math.CameraMath {

    public static String appendPair(StringBuilder builder, String middle, String tail) {
        return appendAndBuild(builder, middle, tail);
    }

    public static String appendNumber(int value, String unit, StringBuilder builder) {
        return appendIntAndBuild(value, unit, builder);
    }
}
