// Stand-in for the car app library's CarTextConstraints under another name (outside code).
package app.constraints;

import androidx.car.app.model.CarText;

public class TextChecker extends s0.e_2 {
    public static final TextChecker DEFAULT = new TextChecker();

    public void check(CarText text) {
        b(text);
    }
}
