package app.ipc.protocol;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Helpers for reading Binder transaction replies. */
public abstract class ParcelUtil {
    public static final int NULL_FLAG;

    /** Reads a presence flag and, if set, a {@link Bundle}; otherwise returns null. */
    public static Parcelable readParcelable(Parcel parcel) {
        Parcelable.Creator<android.os.Bundle> creator = android.os.Bundle.CREATOR;
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    static {
        NULL_FLAG = 0;
        ParcelUtil.class.getClassLoader();
    }

}
