// Stand-in for an AppLovin SDK helper, obfuscated name (outside code); a plain stand-in.
package com.applovin.impl;

import java.lang.ref.WeakReference;

public class p8_2 {
    public static void a(p8_2 owner, WeakReference reference) {
    }
}
