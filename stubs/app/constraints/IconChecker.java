// Stand-in for the car app library's CarIconConstraints under another name (outside code).
package app.constraints;

import androidx.core.graphics.drawable.IconCompat;

public class IconChecker extends s0.d_2 {
    public static final IconChecker DEFAULT = new IconChecker();

    public void check(IconCompat icon) {
        a(icon);
    }
}
