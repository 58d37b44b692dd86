// Stand-in for a Mobile Ads safe-parcelable value under a renamed package (outside code); its
// fields are not read here.
package client;

import android.os.Parcel;
import android.os.Parcelable;

public class TargetParcel {
    public static final Parcelable.Creator<TargetParcel> CREATOR = new Parcelable.Creator<TargetParcel>() {
        @Override
        public TargetParcel createFromParcel(Parcel source) {
            return new TargetParcel();
        }

        @Override
        public TargetParcel[] newArray(int size) {
            return new TargetParcel[size];
        }
    };
}
