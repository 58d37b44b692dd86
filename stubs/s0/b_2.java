// Stand-in for the car app library's ActionsConstraints (outside code, obfuscated name).
package s0;

import androidx.car.app.model.Action;

import java.util.List;

public class b_2 {
    /** Header: one action at most. */
    public static final b_2 l = new b_2(1);
    /** Message template actions. */
    public static final b_2 m = new b_2(2);
    /** Navigation action strip. */
    public static final b_2 n = new b_2(4);
    /** Navigation map action strip. */
    public static final b_2 o = new b_2(4);

    public final int maxActions;

    public b_2(int maxActions) {
        this.maxActions = maxActions;
    }

    /** validateOrThrow */
    public void a(List<Action> actions) {
        if (actions != null && actions.size() > maxActions) {
            throw new IllegalArgumentException("Too many actions: at most " + maxActions + " allowed");
        }
    }
}
