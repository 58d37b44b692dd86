// Stand-in for the Media3 Assertions, obfuscated name (outside code).
package V1;

public final class i_2 {
    private i_2() {
    }

    /** checkState */
    public static void l(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
