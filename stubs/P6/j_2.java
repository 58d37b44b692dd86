// Stand-in for a Google Maps deferred lifecycle step, obfuscated name (outside code): kind 0 starts
// the map view once its delegate exists.
package P6;

public class j_2 {
    public final a_2 helper;
    public final int kind;

    public j_2(a_2 helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    /** the lifecycle state this step brings the delegate to */
    public int targetState() {
        return c_2.STARTED;
    }

    public void run(c_2 delegate) {
        if (kind == 0) delegate.onStart();
    }
}
