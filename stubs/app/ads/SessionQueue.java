// Stand-in for the Media3 ListenerSet owner's event times, renamed (outside code).
package app.ads;

import android.util.SparseArray;

public class SessionQueue {
    public final SparseArray eventTimes = new SparseArray<>();
    private final java.util.ArrayList<Object[]> queued = new java.util.ArrayList<>();

    public SessionToken2 createToken() {
        return new SessionToken2();
    }

    /** Keeps the task under its token and code, then runs it. */
    public void enqueue(SessionToken2 token, int code, Runnable task) {
        queued.add(new Object[] {token, code, task});
        task.run();
    }
}
