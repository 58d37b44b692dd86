// Stand-in for AndroidX ViewCompat under another renamed package (outside code); see viewcompat.ButtonAttrHelper.
package views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public class ButtonAttrHelper extends viewcompat.ButtonAttrHelper {
    public static final WeakHashMap registry = viewMap;

    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray array, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= 29) {
            // The style resource is fixed at 0 here, unlike ViewCompat, which takes it as an
            // argument.
            view.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, 0);
        }
    }
}
