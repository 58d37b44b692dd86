// Stand-in for the Firebase measurement activity lifecycle state, obfuscated name (outside code):
// b is its measurement object, e the backgrounded flag, g the session tracker.
package o7;

public class o1_2 {
    public Object b;
    public boolean e;
    public J2.c_2 g = new J2.c_2();

    public void F() {
    }
}
