// Stand-in for the Facebook SDK AppEvent, obfuscated name (outside code).
package com.facebook.appevents;

public class f_2 {
    public String a;
    public android.os.Bundle b;

    public f_2(String a, android.os.Bundle b) {
        this.a = a;
        this.b = b;
    }
}
