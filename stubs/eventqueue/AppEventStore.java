// Stand-in for the Facebook SDK AppEventCollection (outside code).
package eventqueue;

public class AppEventStore {
    public final int a;
    private final java.util.HashMap<com.facebook.appevents.b_2, com.facebook.appevents.u_2> states = new java.util.HashMap<>();

    public AppEventStore(int kind) {
        this.a = kind;
    }

    public synchronized java.util.Set<com.facebook.appevents.b_2> keySet() {
        return new java.util.HashSet<>(states.keySet());
    }

    public synchronized com.facebook.appevents.u_2 stateFor(com.facebook.appevents.b_2 key) {
        com.facebook.appevents.u_2 state = states.get(key);
        if (state == null) {
            state = new com.facebook.appevents.u_2();
            states.put(key, state);
        }
        return state;
    }

    public synchronized int eventCount() {
        int count = 0;
        for (com.facebook.appevents.u_2 s : states.values()) count += s.b.size();
        return count;
    }
}
