// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 5.
package app.ads;

import client.SourceParcel;

public class NamedSourceParcel {
    public final String name;
    public final SourceParcel sourceParcel;

    public NamedSourceParcel(String name, SourceParcel sourceParcel) {
        this.name = name;
        this.sourceParcel = sourceParcel;
    }
}
