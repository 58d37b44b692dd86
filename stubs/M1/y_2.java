// Stand-in for AndroidX LifecycleRegistry (outside code).
package M1;

import app.lifecycle.LifecycleCallbacks;
import app.lifecycle.LifecycleState;
import app.lifecycle.MapController;

import java.util.concurrent.CopyOnWriteArrayList;

public class y_2 extends p_2 {
    /** Current state. */
    public o_2 d = o_2.INITIALIZED;
    /** The same current state under its readable type. */
    public LifecycleState state = LifecycleState.INITIALIZED;
    public final MapController owner;
    private final CopyOnWriteArrayList<LifecycleCallbacks> observers = new CopyOnWriteArrayList<>();

    public y_2(MapController owner) {
        this.owner = owner;
    }

    /** addObserver */
    public void a(LifecycleCallbacks observer) {
        addObserver(observer);
    }

    /**
     * No main-thread check is made here, unlike AndroidX LifecycleRegistry, which by default
     * throws off the main thread.
     */
    public void addObserver(LifecycleCallbacks observer) {
        if (observer == null || observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        // A late observer is brought up to the current state.
        if (d.a(o_2.CREATED)) observer.onCreate(owner);
        if (d.a(o_2.STARTED)) observer.onStart(owner);
        if (d.a(o_2.RESUMED)) observer.onResume(owner);
    }

    public void removeObserver(LifecycleCallbacks observer) {
        observers.remove(observer);
    }

    /** Moves step by step to the target state and tells every observer of each event. */
    public void moveTo(o_2 target) {
        if (d == o_2.DESTROYED) {
            return;
        }
        while (d.compareTo(target) < 0) {
            o_2 next = o_2.values()[d.ordinal() + 1];
            setState(next);
            for (LifecycleCallbacks observer : observers) {
                if (next == o_2.CREATED) observer.onCreate(owner);
                else if (next == o_2.STARTED) observer.onStart(owner);
                else if (next == o_2.RESUMED) observer.onResume(owner);
            }
        }
        while (d.compareTo(target) > 0) {
            o_2 current = d;
            o_2 next = current == o_2.CREATED ? o_2.DESTROYED : o_2.values()[current.ordinal() - 1];
            setState(next);
            // Down events reach observers in the order they were added, whereas AndroidX
            // LifecycleRegistry dispatches them newest first.
            for (LifecycleCallbacks observer : observers) {
                if (current == o_2.RESUMED) observer.onPause(owner);
                else if (current == o_2.STARTED) observer.onStop(owner);
                else if (current == o_2.CREATED) observer.onDestroy(owner);
            }
            if (next == o_2.DESTROYED) {
                break;
            }
        }
    }

    private void setState(o_2 next) {
        d = next;
        state = LifecycleState.valueOf(next.name());
    }
}
