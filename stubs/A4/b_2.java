// Stand-in for the AndroidX core Preconditions, obfuscated name (outside code).
package A4;

public final class b_2 {
    private b_2() {
    }

    /** checkState(expression, message) */
    public static void f(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }

    /** checkArgument */
    public static void b(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
