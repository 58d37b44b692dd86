// Stand-in for a Firebase measurement upload component, obfuscated name (outside code); H
// initializes it.
package o7;

public class c_2 {
    public final D1_2 manager;
    public boolean initialized;

    public c_2(D1_2 manager) {
        this.manager = manager;
    }

    public void H() {
        initialized = true;
    }
}
