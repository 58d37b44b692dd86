// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code); its fields are not read here.
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class FormatOptionsParcel {
    public static final Parcelable.Creator<FormatOptionsParcel> CREATOR = new Parcelable.Creator<FormatOptionsParcel>() {
        @Override
        public FormatOptionsParcel createFromParcel(Parcel source) {
            return new FormatOptionsParcel();
        }

        @Override
        public FormatOptionsParcel[] newArray(int size) {
            return new FormatOptionsParcel[size];
        }
    };
}
