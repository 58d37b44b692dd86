// Stand-in for a Mobile Ads safe-parcelable value under a renamed package (outside code); its
// fields are not read here.
package client;

import android.os.Parcel;
import android.os.Parcelable;

public class SourceParcel {
    public static final Parcelable.Creator<SourceParcel> CREATOR = new Parcelable.Creator<SourceParcel>() {
        @Override
        public SourceParcel createFromParcel(Parcel source) {
            return new SourceParcel();
        }

        @Override
        public SourceParcel[] newArray(int size) {
            return new SourceParcel[size];
        }
    };
}
