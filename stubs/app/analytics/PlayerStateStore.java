// Stand-in for the Media3 DefaultAnalyticsCollector under a renamed package (outside code): it
// records each event it sends with its time and flag.
package app.analytics;

import android.os.SystemClock;

import java.util.ArrayList;

public class PlayerStateStore {
    public final ArrayList<long[]> sentEvents = new ArrayList<>();
    public final ArrayList<ListenerEvent> sentCallbacks = new ArrayList<>();

    public long obtainEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventFlag, ListenerEvent event) {
        sentEvents.add(new long[]{eventTime, eventFlag});
        sentCallbacks.add(event);
    }
}
