// Stand-in for the Guava ImmutableList.Builder, obfuscated name (outside code).
package l8;

public class T_2 extends U6.rs {
    public final int b;
    public final int c;

    public T_2(int capacity, int kind) {
        this.b = capacity;
        this.c = kind;
    }

    /** build */
    public I0_2 l() {
        return new I0_2(a);
    }
}
