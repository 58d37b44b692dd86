// Stand-in for an AppLovin SDK task, obfuscated name (outside code); a plain stand-in.
package com.applovin.impl;

public class s5_2 {
    public static void e(s5_2 owner, p3_2 value) {
    }
}
