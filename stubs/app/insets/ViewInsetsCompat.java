// Stand-in for AndroidX ViewCompat's insets listener setter under a renamed package (outside
// code). The code reads the static map only to load the class; it names the same setter
// setOnApplyInsetsListener and setInsetsListener.
package app.insets;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public class ViewInsetsCompat {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static final WeakHashMap cache = viewMap;

    public static void setOnApplyInsetsListener(View view, final InsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                InsetsSnapshot result = listener.onApplyWindowInsets(v, InsetsSnapshot.of(insets));
                return result == null ? insets : result.toWindowInsets();
            }
        });
    }

    public static void setInsetsListener(View view, InsetsListener listener) {
        setOnApplyInsetsListener(view, listener);
    }
}
