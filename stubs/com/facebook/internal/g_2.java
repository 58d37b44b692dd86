// Stand-in for the Facebook SDK FeatureManager.Feature, obfuscated name (outside code).
package com.facebook.internal;

public class g_2 {
    public static final g_2 ModelRequest = new g_2("ModelRequest");

    public final String a;

    private g_2(String name) {
        this.a = name;
    }
}
