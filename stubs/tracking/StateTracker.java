// Stand-in for a library state tracker, renamed (outside code): it keeps the recorded states.
package tracking;

import java.util.ArrayList;

public class StateTracker {
    public Object pending;
    public Object host;
    public final ArrayList<TrackedState> recorded = new ArrayList<>();

    public void record(TrackedState state, boolean immediate, long time) {
        recorded.add(state);
    }
}
