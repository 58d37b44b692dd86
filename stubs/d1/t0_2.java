// Stand-in for AndroidX WindowInsetsControllerCompat.Impl35, obfuscated name (outside code).
package d1;

import android.view.Window;

public class t0_2 extends s0_2 {
    public t0_2(Window window, Object decor) {
        super(window, decor);
    }
}
