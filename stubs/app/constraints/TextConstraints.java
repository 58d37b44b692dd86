// Stand-in for the car app library's CarTextConstraints under another name (outside code).
package app.constraints;

import androidx.car.app.model.CarText;

public class TextConstraints extends s0.e_2 {
    public static final TextConstraints DEFAULT = new TextConstraints();

    public void validate(CarText text) {
        b(text);
    }
}
