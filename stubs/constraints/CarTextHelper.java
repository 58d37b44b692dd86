// Stand-in for the car app library's CarTextConstraints under another name (outside code).
package constraints;

import androidx.car.app.model.CarText;

public class CarTextHelper extends s0.e_2 {
    public static final CarTextHelper instance = new CarTextHelper();

    public void apply(CarText text) {
        b(text);
    }
}
