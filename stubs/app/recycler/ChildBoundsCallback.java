// Stand-in for RecyclerView's ViewBoundsCheck.Callback, renamed (outside code).
package app.recycler;

import android.view.View;

public interface ChildBoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
