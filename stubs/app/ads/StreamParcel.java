// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 13.
package app.ads;

import android.os.Parcel;

public class StreamParcel {
    public final Parcel source;

    public StreamParcel(Parcel source) {
        this.source = source;
    }
}
