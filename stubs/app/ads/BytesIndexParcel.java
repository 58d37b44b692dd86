// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 14.
package app.ads;

public class BytesIndexParcel {
    public final int index;
    public final byte[] bytes;

    public BytesIndexParcel(int index, byte[] bytes) {
        this.index = index;
        this.bytes = bytes;
    }
}
