// Stand-in for RecyclerView DiffUtil.ItemCallback under a renamed package (outside code).
package app.diff;

public abstract class DiffCallback {
    public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

    public abstract boolean areContentsTheSame(Object oldItem, Object newItem);

    public Object getChangePayload(Object oldItem, Object newItem) {
        return null;
    }
}
