// Stand-in for a Facebook SDK parcelable, obfuscated name (outside code).
package com.facebook;

public class x_2 {
    public final String a;

    public x_2(android.os.Parcel p) {
        this.a = p.readString();
    }
}
