package app.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads a font resource, falling back to the default typeface when it cannot be read.
 */
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface load(Context context, int fontResId) {
        try {
            Typeface typeface = context.getResources().getFont(fontResId);
            return typeface != null ? typeface : Typeface.DEFAULT;
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    /** The same as load, under the name the digital speed screen uses. */
    public static Typeface loadTypeface(Context context, int fontResId) {
        return load(context, fontResId);
    }

    /** The same as load, under the name the history screen's dialog uses. */
    public static Typeface loadFont(Context context, int fontResId) {
        return load(context, fontResId);
    }
}
