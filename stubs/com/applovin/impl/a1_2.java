// Stand-in for an AppLovin SDK consent-flow step, obfuscated name (outside code): no flow is shown.
package com.applovin.impl;

import android.app.Activity;

public class a1_2 {
    public static void b(a1_2 owner, w0 step, Activity activity) {
    }
}
