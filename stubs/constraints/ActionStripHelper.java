// Stand-in for the car app library's ActionsConstraints under another name (outside code).
package constraints;

import androidx.car.app.model.Action;

import java.util.List;

public class ActionStripHelper extends s0.b_2 {
    public static final ActionStripHelper instance = new ActionStripHelper(1);

    public ActionStripHelper(int maxActions) {
        super(maxActions);
    }

    public void setActions(List<Action> actions) {
        a(actions);
    }
}
