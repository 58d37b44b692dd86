// Stand-in for the RecyclerView LinearLayoutManager.SavedState (outside code).
package layout;

public class AnchorState {
    public int anchorPosition;
    public int anchorOffset;
    public boolean anchorFromEnd;
}
