// Stand-in for an AppLovin SDK helper, obfuscated name (outside code); a plain stand-in.
package com.applovin.impl;

import android.content.Context;

public class r3_2 {
    public static void b(r3_2 owner, Context context) {
    }
}
