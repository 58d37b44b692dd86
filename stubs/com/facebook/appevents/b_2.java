// Stand-in for the Facebook SDK AccessTokenAppIdPair, obfuscated name (outside code).
package com.facebook.appevents;

public class b_2 {
    public String a;
    public String b;

    public b_2(String a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && java.util.Objects.equals(((b_2) o).a, a) && java.util.Objects.equals(((b_2) o).b, b);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b);
    }
}
