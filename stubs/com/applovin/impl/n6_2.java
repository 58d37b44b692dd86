// Stand-in for an AppLovin SDK mediation task, obfuscated name (outside code); a plain stand-in.
package com.applovin.impl;

import com.applovin.impl.mediation.MaxErrorImpl;

public class n6_2 {
    public static void e(n6_2 owner, MaxErrorImpl error) {
    }
}
