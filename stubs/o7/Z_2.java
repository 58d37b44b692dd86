// Stand-in for a Firebase measurement upload component, obfuscated name (outside code); H
// initializes it.
package o7;

public class Z_2 {
    public final D1_2 manager;
    public final int kind;
    public boolean initialized;

    public Z_2(D1_2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void H() {
        initialized = true;
    }

    /** Network connected: no network service here. */
    public boolean a0() {
        return false;
    }
}
