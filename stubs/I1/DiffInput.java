// Stand-in for a RecyclerView AsyncListDiffer diff callback input, obfuscated package (outside
// code): the old and the new list.
package I1;

import java.util.List;

public class DiffInput {
    public final List oldItems;
    public final List newItems;

    public DiffInput(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }
}
