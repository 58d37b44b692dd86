// Stand-in for the car app library's MessageTemplate.Builder (outside code, obfuscated name).
package r0;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

import java.util.ArrayList;
import java.util.List;

public class u_2 {
    /** title */
    public CarText a;
    /** message */
    public CarText b;
    /** debug message */
    public CarText c;
    /** icon */
    public CarIcon d;
    /** header action */
    public Action e;
    /** actions */
    public List<Action> f = new ArrayList<>();
}
