// Stand-in for AndroidX ViewCompat's insets listener setter under another renamed package
// (outside code); applyInsets is the code's name for setOnApplyWindowInsetsListener.
package viewcompat;

import android.view.View;

import app.insets.InsetsListener;

public class ViewInsetsCompat extends app.insets.ViewInsetsCompat {
    public static void applyInsets(View view, InsetsListener listener) {
        setOnApplyInsetsListener(view, listener);
    }
}
