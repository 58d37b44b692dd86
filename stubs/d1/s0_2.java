// Stand-in for AndroidX WindowInsetsControllerCompat.Impl30, obfuscated name (outside code).
package d1;

import android.view.Window;

public class s0_2 extends r0_2 {
    public s0_2(Window window, Object decor) {
        super(window, decor);
    }
}
