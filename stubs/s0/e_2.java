// Stand-in for the car app library's CarTextConstraints (outside code, obfuscated name).
package s0;

import androidx.car.app.model.CarText;

public class e_2 {
    /** Text only. */
    public static final e_2 e = new e_2();

    /** validateOrThrow */
    public void b(CarText text) {
        // Plain text always passes: no spans are kept by the stand-in CarText.
    }
}
