// Stand-in for the RecyclerView StaggeredGridLayoutManager.SavedState (outside code).
package layout;

/**
 * Unlike RecyclerView's SavedState, this is not Parcelable.
 */
public class SpanState {
    public int anchorPosition;
    public int visibleAnchorPosition;
    public int offsetCount;
    public int[] offsets;
    public int lookupCount;
    public int[] lookup;
    public boolean reverseLayout;
    public boolean anchorFromEnd;
    public boolean lastLayoutRtl;
    public java.util.List fullSpanItems;
}
