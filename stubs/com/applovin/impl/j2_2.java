// Stand-in for an AppLovin SDK remote-call handler, obfuscated name (outside code): no call is
// made.
package com.applovin.impl;

import org.json.JSONObject;

public class j2_2 {
    public static void b(j2_2 owner, i2_2 state, java.util.List items) {
    }

    public static void a(j2_2 owner, String name, i2_2 state, JSONObject data) {
    }
}
