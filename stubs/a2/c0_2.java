// Stand-in for a Firebase measurement stored long preference, obfuscated name (outside code).
package a2;

public class c0_2 {
    private long value;

    public long c() {
        return value;
    }

    public void d(long value) {
        this.value = value;
    }
}
