// Stand-in for the compiler's int-enum name helper, obfuscated name (outside code).
package O9;

public final class b_2 {
    private b_2() {
    }

    /** The name of a state stored as ordinal + 1. */
    public static String u(int state) {
        return state == 0 ? "null" : "STATE_" + (state - 1);
    }
}
