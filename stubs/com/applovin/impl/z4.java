// Stand-in for an AppLovin SDK task, obfuscated name (outside code); a plain stand-in.
package com.applovin.impl;

public class z4 {
    public static void d(z4 owner, b_2 value) {
    }

    public static class b_2 {
    }
}
