// Stand-in for the RecyclerView StaggeredGridLayoutManager FullSpanItem (outside code).
package app.entry;

public class ItemEntry {
    public int position;
    public int gapDirection;
    public boolean hasUnwantedGapAfter;
    public int[] gapPerSpan;
}
