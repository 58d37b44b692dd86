// Stand-in for the Facebook SDK FeatureManager feature check, obfuscated name (outside code): the
// feature asked about and the callback that receives whether it is enabled.
package com.facebook.internal;

public class h_2 {
    public final Callback a;
    public final g_2 b;

    public h_2(Callback a, g_2 b) {
        this.a = a;
        this.b = b;
    }

    public interface Callback {
        void e(boolean enabled);
    }
}
