// Stand-in for the Firebase measurement session store, obfuscated name (outside code): i is the
// first-open time.
package o7;

public class j1_2 {
    public final D1_2 manager;
    public final a2.c0_2 i = new a2.c0_2();
    public boolean initialized;

    public j1_2(D1_2 manager) {
        this.manager = manager;
    }

    public void H() {
        initialized = true;
    }
}
