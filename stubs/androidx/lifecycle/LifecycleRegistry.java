// Stand-in for AndroidX LifecycleRegistry (outside code): keeps the owner's current state.
package androidx.lifecycle;

public class LifecycleRegistry extends Lifecycle {
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
    }

    public void setCurrentState(State state) {
        this.state = state;
    }

    @Override
    public State getCurrentState() {
        return state;
    }
}
