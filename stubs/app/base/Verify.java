// Stand-in for Guava Preconditions.checkArgument under a renamed package (outside code).
package app.base;

public final class Verify {
    private Verify() {
    }

    public static void checkArgument(boolean expression, String template, Object first, Object second) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, first, second));
        }
    }
}
