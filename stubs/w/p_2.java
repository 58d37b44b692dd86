// Stand-in for the compiler's int-enum helper, obfuscated name (outside code): states are stored as
// ordinal + 1, with 0 meaning none.
package w;

public final class p_2 {
    private p_2() {
    }

    /** The ordinal of a state stored as ordinal + 1. */
    public static int l(int state) {
        if (state == 0) throw new NullPointerException();
        return state - 1;
    }
}
