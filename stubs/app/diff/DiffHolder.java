// Stand-in for the RecyclerView AsyncListDiffer diff job under a renamed package (outside code):
// the old and new lists and the differ they belong to.
package app.diff;

import java.util.List;

public class DiffHolder {
    public final List oldList;
    public final List newList;
    public final Object config;

    public DiffHolder(List oldList, List newList, Object config) {
        this.oldList = oldList;
        this.newList = newList;
        this.config = config;
    }
}
