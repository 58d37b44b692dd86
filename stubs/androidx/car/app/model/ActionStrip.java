// Stand-in for the car app library's ActionStrip (outside code).
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActionStrip {
    private final List<Action> actions;

    public ActionStrip(List<Action> actions) {
        this.actions = Collections.unmodifiableList(new ArrayList<>(actions));
    }

    public List<Action> getActions() {
        return actions;
    }
}
