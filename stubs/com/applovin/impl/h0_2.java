// Stand-in for an AppLovin SDK sensor helper, obfuscated name (outside code); a plain stand-in.
package com.applovin.impl;

import android.hardware.SensorEventListener;

public class h0_2 {
    public static void b(h0_2 owner, SensorEventListener listener) {
    }
}
