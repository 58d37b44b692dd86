// Stand-in for an AppLovin SDK internal, obfuscated name (outside code): no call is made.
package com.applovin.impl;

public class j_2 {
    public static class b_2 {
    }

    public static void a(j_2 owner, b_2 callback, String first, String second) {
    }
}
