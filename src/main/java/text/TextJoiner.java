package text;

/**
 * The helpers of app.text.TextJoiner under the name some callers import.
 */
public class TextJoiner extends app.text.TextJoiner {

    public static String join(StringBuilder builder, String middle, String tail) {
        return appendAndBuild(builder, middle, tail);
    }

    /** The three texts in a row, e.g. distance, separator and duration. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
