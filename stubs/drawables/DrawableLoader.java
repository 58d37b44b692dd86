// Stand-in for CameraX ContextUtil and AppCompatResources.getDrawable (outside code).
package drawables;

import android.content.Context;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    /** The application context of the given context, or the context itself when it has none. */
    public static Context resolve(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    /** AppCompatResources.getDrawable under this name: the drawable, or null when it cannot be loaded. */
    public static android.graphics.drawable.Drawable load(Context context, int resId) {
        try {
            return context.getDrawable(resId);
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }
}
