// Stand-in for the Firebase measurement session tracker, obfuscated name (outside code).
package J2;

public class c_2 {
    public Object c;
    public long lastTimestamp;

    public void a(long timestamp, boolean foreground, boolean force) {
        lastTimestamp = timestamp;
    }
}
