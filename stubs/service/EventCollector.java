// Stand-in for the Media3 analytics collector under a renamed name (outside code): stamps events
// and passes them to its listeners.
package service;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.function.BiConsumer;

public class EventCollector {
    public final ArrayList<BiConsumer<Integer, Object>> listeners = new ArrayList<>();
    public final PeriodTracker tracker = new PeriodTracker();

    public long createEventTime() {
        return SystemClock.elapsedRealtime();
    }

    /** An event time for the given media period. */
    public long createEvent(media.Route period) {
        return createEventTime();
    }

    public void sendEvent(long eventTime, int eventId, Object event) {
        for (BiConsumer<Integer, Object> listener : new ArrayList<>(listeners)) {
            listener.accept(eventId, event);
        }
    }

    public void dispatch(long eventTime, int eventId, Object event) {
        sendEvent(eventTime, eventId, event);
    }
}
