// Stand-in for the Media3 Clock, obfuscated name (outside code): a is the default system clock.
package V1;

public class r_2 {
    public static final r_2 a = new r_2();

    /** elapsedRealtime */
    public long b() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
