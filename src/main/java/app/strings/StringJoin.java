package app.strings;

/**
 * Joins three parts, for error messages.
 */
public class StringJoin {

    public static String concat(String first, String second, String third) {
        return app.text.StringFormatter.concat(first, second, third);
    }
}
