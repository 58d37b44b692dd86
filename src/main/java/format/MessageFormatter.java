package format;

/**
 * Builds the short texts of the car speed-limit screen.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String prepend(String prefix, String text) {
        return prefix + text;
    }

    /** For example wrap(110, "Avg. Speed Limit: ", " km/h") gives "Avg. Speed Limit: 110 km/h". */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
