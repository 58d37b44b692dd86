// Stand-in for the car app library's Destination.Builder (outside code, obfuscated name).
package v0;

import androidx.car.app.model.CarText;

public class a_2 {
    /** name */
    public CarText a;
    /** address */
    public CarText b;
}
