// Stand-in for the Facebook SDK FacebookRequestError, obfuscated name (outside code).
package com.facebook;

/**
 * Holds values only; the SDK class is also Parcelable.
 */
public class j_2 {
    public int a;
    public int b;
    public int c;
    public String d;
    public String e;
    public String f;
    public String g;
    public Object h;
    public Object i;
    public boolean j;

    public j_2(int a, int b, int c, String d, String e, String f, String g, Object h, Object i, boolean j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
