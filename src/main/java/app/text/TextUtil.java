package app.text;

/**
 * String joins used to build file names and notification texts.
 */
public class TextUtil {

    public static String concat(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** Starts a builder holding the three parts, for callers that append more. */
    public static StringBuilder startBuilder(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
