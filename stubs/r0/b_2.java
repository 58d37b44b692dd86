// Stand-in for the car app library's ActionStrip.Builder (outside code, obfuscated name).
package r0;

import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;

import java.util.ArrayList;

public class b_2 {
    public final ArrayList<Action> actions = new ArrayList<>();

    /** addAction */
    public b_2 a(Action action) {
        if (action == null) {
            throw new NullPointerException("action");
        }
        // Keeps duplicate action types, which the car library rejects.
        actions.add(action);
        return this;
    }

    /** build */
    public ActionStrip b() {
        if (actions.isEmpty()) {
            throw new IllegalStateException("Action strip must contain at least 1 action");
        }
        return new ActionStrip(actions);
    }
}
