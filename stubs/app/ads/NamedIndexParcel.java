// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 15.
package app.ads;

public class NamedIndexParcel {
    public final int index2;
    public final String value;
    public final String name;

    public NamedIndexParcel(int index2, String value, String name) {
        this.index2 = index2;
        this.value = value;
        this.name = name;
    }
}
