// Stand-in for a Mobile Ads safe-parcelable value under a renamed package (outside code); its
// fields are not read here.
package client;

import android.os.Parcel;
import android.os.Parcelable;

public class SignalParcel {
    public static final Parcelable.Creator<SignalParcel> CREATOR = new Parcelable.Creator<SignalParcel>() {
        @Override
        public SignalParcel createFromParcel(Parcel source) {
            return new SignalParcel();
        }

        @Override
        public SignalParcel[] newArray(int size) {
            return new SignalParcel[size];
        }
    };
}
