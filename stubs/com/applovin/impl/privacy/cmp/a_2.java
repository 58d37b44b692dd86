// Stand-in for the AppLovin SDK consent-flow (CMP) manager, obfuscated name (outside code): no form
// is shown.
package com.applovin.impl.privacy.cmp;

public class a_2 {
    public interface a_3 {
    }

    public static void f(com.applovin.impl.m0_2 state, a_3 callback, a_2 owner, com.google.android.ump.FormError error) {
    }
}
