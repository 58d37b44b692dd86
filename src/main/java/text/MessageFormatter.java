package text;

/**
 * Puts a number between a prefix and a suffix, for the speed-limit toasts.
 */
public class MessageFormatter {

    public static String concat(int value, String prefix, String suffix) {
        return app.math.CameraMath.joinAround(value, prefix, suffix);
    }

    /** The four parts joined in order (measurement log messages). */
    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
