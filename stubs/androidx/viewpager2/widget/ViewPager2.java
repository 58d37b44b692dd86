// Stand-in for AndroidX ViewPager2 (outside code); r is user-input enabled, c(item, smooth) sets
// the current item.
package androidx.viewpager2.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
    public boolean r = true;
    private int currentItem;

    public ViewPager2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void c(int item, boolean smoothScroll) {
        currentItem = item;
    }
}
