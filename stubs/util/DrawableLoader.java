// Stand-in for the AndroidX ContextCompat application-context helper under a renamed name
// (outside code).
package util;

import android.content.Context;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Context getApplicationContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
