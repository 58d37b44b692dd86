// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 19.
package app.ads;

import android.os.Parcel;

public class RecordParcel {
    public final Parcel source;

    public RecordParcel(Parcel source) {
        this.source = source;
    }
}
