// Stand-in for a Facebook SDK app-events helper, obfuscated name (outside code).
package com.facebook.appevents;

public final class c_2 {
    private c_2() {
    }

    public static void a() {
    }
}
