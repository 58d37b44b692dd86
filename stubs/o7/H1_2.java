// Stand-in for the Firebase measurement utilities, obfuscated name (outside code); a plain
// stand-in that reports no service and no eligibility.
package o7;

public class H1_2 {
    public void F() {
    }

    public long l0() {
        return 0L;
    }

    public long a0() {
        return 0L;
    }

    public boolean f0(String packageName, Object appId) {
        return false;
    }
}
