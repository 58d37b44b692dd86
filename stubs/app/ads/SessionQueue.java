// Stand-in for the Media3 ListenerSet owner's event times, renamed (outside code).
package app.ads;

import android.util.SparseArray;

public class SessionQueue {
    public final SparseArray eventTimes = new SparseArray<>();
}
