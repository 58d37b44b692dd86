// Stand-in for Play services Preconditions, obfuscated name (outside code).
package H6;

public final class D_2 {
    private D_2() {
    }

    /** checkNotNull */
    public static <T> T i(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    /** checkNotNull with message */
    public static <T> T j(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }
}
