// Stand-in for the AppCompat AppCompatDrawableManager, obfuscated name (outside code): one shared
// instance; a is its resource manager.
package p;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class o_2 {
    private static o_2 instance;

    public final Manager a = new Manager();

    public static synchronized o_2 a() {
        if (instance == null) {
            instance = new o_2();
        }
        return instance;
    }

    public static final class Manager {
        /** getDrawable(context, resId, failIfNotKnown) */
        public Drawable d(Context context, int resId, boolean failIfNotKnown) {
            return context.getDrawable(resId);
        }
    }
}
