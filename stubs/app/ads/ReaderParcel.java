// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 9.
package app.ads;

import android.os.Parcel;

public class ReaderParcel {
    public final Parcel source;

    public ReaderParcel(Parcel source) {
        this.source = source;
    }
}
