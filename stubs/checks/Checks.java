// Stand-in for the AndroidX Preconditions.checkState, renamed (outside code).
package checks;

public final class Checks {
    private Checks() {
    }

    public static void require(Object message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
