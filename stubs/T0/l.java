// Stand-in for AndroidX ResourcesCompat (its ColorStateList cache), obfuscated name (outside code).
package T0;

import android.util.SparseArray;
import android.util.TypedValue;
import java.util.WeakHashMap;

public final class l {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    public static final WeakHashMap<i_2, SparseArray<h_2>> b = new WeakHashMap<>(0);
    public static final Object c = new Object();

    private l() {
    }

    /** ResourcesCompat.loadFont */
    public static android.graphics.Typeface b(android.content.Context context, int resId, TypedValue value, int style,
            p.O_2 callback, boolean isXmlRequest, boolean isRequestFromLayoutInflator) {
        if (context.isRestricted()) {
            return null;
        }
        // Value, style and callback are ignored here; ResourcesCompat.loadFont uses them.
        return context.getResources().getFont(resId);
    }
}
