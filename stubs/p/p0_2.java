// Stand-in for the AppCompat DropDownListView, obfuscated name (outside code).
package p;

import android.content.Context;
import android.widget.ListView;

/**
 * drawableStateChanged here only calls super, unlike AppCompat, which also updates the list
 * selector.
 */
public class p0_2 extends ListView {
    public Object l;
    public boolean listSelectionHidden;

    public p0_2(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
