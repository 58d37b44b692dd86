// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator's default kind.
package app.ads;

import android.os.Parcel;

public class SettingsParcel {
    public final Parcel source;

    public SettingsParcel(Parcel source) {
        this.source = source;
    }
}
