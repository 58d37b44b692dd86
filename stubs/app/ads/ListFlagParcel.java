// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 2.
package app.ads;

import java.util.ArrayList;

public class ListFlagParcel {
    public final ArrayList values;
    public final boolean usesPlaceholder;

    public ListFlagParcel(ArrayList values, boolean usesPlaceholder) {
        this.values = values;
        this.usesPlaceholder = usesPlaceholder;
    }
}
