// Stand-in for RecyclerView's AdapterListUpdateCallback, renamed (outside code).
package app.recycler;

public interface ChildLayoutCallback {
    void notifyInserted(int positionStart, int itemCount);

    void notifyRemoved(int positionStart, int itemCount);
}
