// Stand-in for the RecyclerView StaggeredGridLayoutManager FullSpanItem (outside code).
package layout;

public class SpanItem {
    public int position;
    public int gapDirection;
    public boolean hasUnwantedGapAfter;
    public int[] gapPerSpan;
}
