// Stand-in for an AppLovin SDK internal, obfuscated name (outside code): a static job with nothing
// to do here.
package com.applovin.impl;

public final class x7_2 {
    private x7_2() {
    }

    public static void c() {
    }
}
