// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 6.
package app.ads;

public class NamedCountParcel {
    public final String namedCount;
    public final int count;

    public NamedCountParcel(String namedCount, int count) {
        this.namedCount = namedCount;
        this.count = count;
    }
}
