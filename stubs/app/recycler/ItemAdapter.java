// Stand-in for RecyclerView.Adapter's change notifications, renamed (outside code).
package app.recycler;

public class ItemAdapter {
    public int insertedCount;
    public int removedCount;

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        insertedCount += itemCount;
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        removedCount += itemCount;
    }
}
