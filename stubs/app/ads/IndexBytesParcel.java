// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 16.
package app.ads;

public class IndexBytesParcel {
    public final int index3;
    public final byte[] byteValue;

    public IndexBytesParcel(int index3, byte[] byteValue) {
        this.index3 = index3;
        this.byteValue = byteValue;
    }
}
