// Stand-in for RecyclerView.LayoutManager, obfuscated name (outside code): n is the width, E and
// F the start and end paddings, u(i) the i-th child.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

public class j_2 {
    public ViewGroup host;
    public int n;

    public int E() {
        return host != null ? host.getPaddingLeft() : 0;
    }

    public int F() {
        return host != null ? host.getPaddingRight() : 0;
    }

    public View u(int index) {
        return host != null ? host.getChildAt(index) : null;
    }
}
