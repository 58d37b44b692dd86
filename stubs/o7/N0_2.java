// Stand-in for the Firebase measurement event state, obfuscated name (outside code): b is its
// measurement object, m its trigger.
package o7;

public class N0_2 {
    public Object b;
    public n_2 m;

    public void F() {
    }

    public void G() {
    }
}
