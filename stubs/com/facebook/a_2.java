// Stand-in for the Facebook SDK AccessToken, obfuscated name (outside code).
package com.facebook;

public class a_2 {
    public final String a;

    public a_2(android.os.Parcel p) {
        this.a = p.readString();
    }
}
