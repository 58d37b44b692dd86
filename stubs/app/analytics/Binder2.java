// Stand-in for the Media3 DefaultAnalyticsCollector under the name its release path uses (outside
// code): the collector of PlayerStateStore plus its listener set, which release empties.
package app.analytics;

import java.util.ArrayList;

public class Binder2 extends PlayerStateStore {
    public final Listeners listeners = new Listeners();

    public long currentEventTime() {
        return obtainEventTime();
    }

    public static class Listeners {
        public final ArrayList<Object> items = new ArrayList<>();
        public boolean released;

        public void release() {
            items.clear();
            released = true;
        }
    }
}
