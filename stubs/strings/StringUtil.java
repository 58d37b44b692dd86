// Stand-in for a Media3 string helper, renamed (outside code).
package strings;

public final class StringUtil {
    private StringUtil() {
    }

    /** The prefix followed by the number. */
    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }
}
