// Stand-in for Play services Status (outside code): a status code, its message and the
// resolution that fixes it, under the obfuscated field names the code reads.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status implements F6.r_2 {
    /** status code (0 success, 6 resolution required) */
    public final int a;
    /** status message */
    public final String b;
    /** resolution */
    public final PendingIntent c;
    /** connection result */
    public final E6.b_2 d;

    /** Reads the code and message. */
    public static final android.os.Parcelable.Creator<Status> CREATOR =
            new android.os.Parcelable.Creator<Status>() {
                @Override
                public Status createFromParcel(android.os.Parcel p) {
                    return new Status(p.readInt(), p.readString(), null, null);
                }

                @Override
                public Status[] newArray(int size) {
                    return new Status[size];
                }
            };

    public Status(int code, String message, PendingIntent resolution, E6.b_2 connectionResult) {
        this.a = code;
        this.b = message;
        this.c = resolution;
        this.d = connectionResult;
    }

    public int getStatusCode() {
        return a;
    }

    public String getStatusMessage() {
        return b;
    }
}
