// Stand-in for the car app library's Action.Builder (outside code, obfuscated name).
package r0;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.OnClickDelegateImpl;

public class a_2 {
    /** title */
    public CarText a;
    /** icon */
    public CarIcon b;
    /** onClickDelegate */
    public OnClickDelegateImpl c;

    /** build */
    public Action a() {
        if (a == null && b == null) {
            throw new IllegalStateException("An action must have either an icon or a title");
        }
        return new Action(Action.TYPE_CUSTOM, a, b, c);
    }
}
