// Stand-in for a Firebase measurement upload component, obfuscated name (outside code); H
// initializes it, F checks the worker thread.
package o7;

public class t1_2 {
    public final D1_2 manager;
    public boolean initialized;

    public t1_2(D1_2 manager) {
        this.manager = manager;
    }

    public void H() {
        initialized = true;
    }

    public void F() {
    }
}
