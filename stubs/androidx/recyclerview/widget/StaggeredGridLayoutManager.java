// Stand-in for the AndroidX StaggeredGridLayoutManager (outside code): D0 checks for gaps, a plain
// stand-in.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public boolean D0() {
        return false;
    }
}
