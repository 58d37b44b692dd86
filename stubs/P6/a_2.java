// Stand-in for the Google Maps deferred lifecycle helper, obfuscated name (outside code): a is the
// map view's delegate once it has been created; steps asked for before that wait in a queue.
// d runs a step now or when the delegate is created; c drops waiting steps at or above a state.
package P6;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public class a_2 {
    public c_2 a;
    public Bundle savedState;
    public final ArrayList<j_2> pending = new ArrayList<>();

    /** Sets the created delegate under every name the code reads it by, and runs waiting steps. */
    public void setDelegate(c_2 delegate) {
        a = delegate;
        ArrayList<j_2> steps = new ArrayList<>(pending);
        pending.clear();
        for (j_2 step : steps) step.run(delegate);
    }

    /** runWhenCreated */
    public void d(Bundle savedInstanceState, j_2 step) {
        if (savedInstanceState != null) {
            if (savedState == null) savedState = new Bundle();
            savedState.putAll(savedInstanceState);
        }
        if (a != null) {
            step.run(a);
        } else {
            pending.add(step);
        }
    }

    /** trimPending: drops the waiting steps that would bring the delegate to state or beyond */
    public void c(int state) {
        Iterator<j_2> it = pending.iterator();
        while (it.hasNext()) {
            if (it.next().targetState() >= state) it.remove();
        }
    }
}
