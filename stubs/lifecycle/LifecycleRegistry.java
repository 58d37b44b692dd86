// Stand-in for AndroidX LifecycleRegistry under a renamed package (outside code): an event moves
// the current state to the event's target state.
package lifecycle;

public class LifecycleRegistry {
    public LifecycleState state = LifecycleState.INITIALIZED;

    public void handleEvent(LifecycleEvent event) {
        state = event.target;
    }
}
