// Stand-in for the AppCompat AppCompatResources, obfuscated name (outside code).
package z5;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class s_2 {
    private s_2() {
    }

    /** getDrawable */
    public static Drawable h(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
