// Stand-in for AndroidX IconCompat (outside code).
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.Bitmap;

public class IconCompat {
    public static final int TYPE_BITMAP = 1;
    public static final int TYPE_RESOURCE = 2;

    private final int type;
    private final int resId;
    private final String resPackage;
    private final Bitmap bitmap;

    private IconCompat(int type, int resId, String resPackage, Bitmap bitmap) {
        this.type = type;
        this.resId = resId;
        this.resPackage = resPackage;
        this.bitmap = bitmap;
    }

    public static IconCompat createWithResource(Context context, int resId) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        if (resId == 0) {
            throw new IllegalArgumentException("Drawable resource ID must not be 0");
        }
        return new IconCompat(TYPE_RESOURCE, resId, context.getPackageName(), null);
    }

    public static IconCompat createWithBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap must not be null.");
        }
        return new IconCompat(TYPE_BITMAP, 0, null, bitmap);
    }

    public int getType() {
        return type;
    }

    /**
     * On a resource icon this gives null, while IconCompat throws IllegalStateException when
     * getBitmap is called on an icon that is not a bitmap.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
