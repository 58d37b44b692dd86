// Stand-in for the Media3 analytics collector under a renamed name (outside code): stamps events
// and passes them to its listeners.
package service;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.function.BiConsumer;

public class EventCollector {
    public final ArrayList<BiConsumer<Integer, Object>> listeners = new ArrayList<>();

    public long createEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventId, Object event) {
        for (BiConsumer<Integer, Object> listener : new ArrayList<>(listeners)) {
            listener.accept(eventId, event);
        }
    }
}
