// Stand-in for the Media3 ListenerSet, renamed (outside code): it keeps the queued events until flush.
package app.ads;

import java.util.ArrayList;

public class EventHandler {
    private final ArrayList<Object[]> queued = new ArrayList<>();
    public int flushed;

    public void dispatch(int code, Object event) {
        queued.add(new Object[] {code, event});
    }

    public void flush() {
        flushed += queued.size();
        queued.clear();
    }
}
