// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code); its fields are not read here.
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtensionParcel {
    public static final Parcelable.Creator<ExtensionParcel> CREATOR = new Parcelable.Creator<ExtensionParcel>() {
        @Override
        public ExtensionParcel createFromParcel(Parcel source) {
            return new ExtensionParcel();
        }

        @Override
        public ExtensionParcel[] newArray(int size) {
            return new ExtensionParcel[size];
        }
    };
}
