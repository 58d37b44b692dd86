// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 17.
package app.ads;

public class MultiIndexParcel {
    public final int multiIndex;
    public final int tableIndex;
    public final int fullScanIndex;
    public final String tablePrefixes;
    public final String excludeTables;

    public MultiIndexParcel(int multiIndex, int tableIndex, int fullScanIndex, String tablePrefixes, String excludeTables) {
        this.multiIndex = multiIndex;
        this.tableIndex = tableIndex;
        this.fullScanIndex = fullScanIndex;
        this.tablePrefixes = tablePrefixes;
        this.excludeTables = excludeTables;
    }
}
