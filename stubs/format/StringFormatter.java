// Stand-in for a Kotlin string-template helper under a renamed package (outside code).
package format;

public final class StringFormatter {
    private StringFormatter() {
    }

    /** The number followed by the text, e.g. concat(350, " m") is "350 m". */
    public static String concat(int value, String suffix) {
        return value + suffix;
    }
}
