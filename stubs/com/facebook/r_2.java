// Stand-in for a Facebook SDK parcelable, obfuscated name (outside code).
package com.facebook;

public class r_2 {
    public final String a;

    public r_2(android.os.Parcel p) {
        this.a = p.readString();
    }
}
