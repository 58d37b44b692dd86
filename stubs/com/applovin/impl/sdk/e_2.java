// Stand-in for an AppLovin SDK internal, obfuscated name (outside code); a plain stand-in.
package com.applovin.impl.sdk;

public class e_2 {
    public static void d(e_2 owner, d_2.a_2 state) {
    }
}
