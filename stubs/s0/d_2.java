// Stand-in for the car app library's CarIconConstraints (outside code, obfuscated name).
package s0;

import androidx.car.app.model.CarIcon;
import androidx.core.graphics.drawable.IconCompat;

public class d_2 {
    /** Unconstrained. */
    public static final d_2 b = new d_2();
    /** Default. */
    public static final d_2 c = new d_2();

    /** checkSupportedIcon */
    public void a(IconCompat icon) {
        if (icon != null && icon.getType() != IconCompat.TYPE_RESOURCE && icon.getType() != IconCompat.TYPE_BITMAP) {
            throw new IllegalArgumentException("Unsupported icon type: " + icon.getType());
        }
    }

    /** validateOrThrow */
    public void b(CarIcon carIcon) {
        if (carIcon != null) {
            a(carIcon.getIcon());
        }
    }
}
