// Stand-in for AndroidX OnApplyWindowInsetsListener under a renamed package (outside code).
// Listeners implement one of the two overloads (the code uses both snapshot names); the
// dispatcher calls the InsetsSnapshot one, which reaches the other when that is the one
// implemented.
package app.insets;

import android.view.View;

public interface InsetsListener {
    default InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        return onApplyWindowInsets(view, (WindowInsetsSnapshot) insets);
    }

    default WindowInsetsSnapshot onApplyWindowInsets(View view, WindowInsetsSnapshot insets) {
        return (WindowInsetsSnapshot) onApplyWindowInsets(view, (InsetsSnapshot) insets);
    }
}
