package app.text;

/**
 * Joins its parts in order.
 */
public class StringConcat {

    public static String concat(String first, String second, String third) {
        return StringFormatter.concat(first, second, third);
    }
}
