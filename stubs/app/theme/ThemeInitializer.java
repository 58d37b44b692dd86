// Stand-in for AndroidX EdgeToEdge under a renamed package (outside code). The static ints are the
// default-argument masks the decompiled calls read before calling enable.
package app.theme;

import android.app.Activity;

public class ThemeInitializer {
    public static int defaultMode = 0;
    public static int defaultColor = 0;

    public static void apply(Activity activity) {
        f.n_2.a(activity);
    }

    public static void ensureInitialized(Activity activity) {
        f.n_2.a(activity);
    }
}
