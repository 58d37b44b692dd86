// Stand-in for a Media3 player component under a renamed package (outside code): its indexed
// entries and the analytics collector it reports to.
package app.player;

import app.analytics.PlayerStateStore;

public class PhaseTimer {
    public Entry[] entries = new Entry[0];
    public PlayerStateStore stateStore = new PlayerStateStore();

    public static class Entry {
        public int value;
    }
}
