// Stand-in for the Media3 FlagSet, renamed (outside code): a set of event flags.
package app.ads;

import android.util.SparseBooleanArray;

public class ConnectionCallbacks {
    public final SparseBooleanArray flags;

    public ConnectionCallbacks(SparseBooleanArray flags) {
        this.flags = flags;
    }

    /** The flag at position index, in ascending order. */
    public int flagAt(int index) {
        return flags.keyAt(index);
    }
}
