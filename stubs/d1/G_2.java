// Stand-in for AndroidX ViewCompat, obfuscated name (outside code): l = setOnApplyWindowInsetsListener.
package d1;

import android.view.View;

import app.insets.InsetsListener;

public class G_2 extends app.insets.ViewInsetsCompat {
    public static void l(View view, InsetsListener listener) {
        setOnApplyInsetsListener(view, listener);
    }
}
