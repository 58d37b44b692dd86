package app.text;

/**
 * Number-with-unit texts, such as "5 m" or "2 h".
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(int value, String suffix) {
        return value + suffix;
    }
}
