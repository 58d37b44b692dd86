// Stand-in for AndroidX SoftwareKeyboardControllerCompat, obfuscated name (outside code): holds
// the view whose window the insets controllers work on.
package U;

import android.view.View;

public class v_2 {
    public final View view;

    public v_2(View view) {
        this.view = view;
    }
}
