// Stand-in for the AndroidX Preconditions checks, renamed (outside code).
package validation;

public final class Validation {
    private Validation() {
    }

    public static void requireState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
