// Stand-in for an AppLovin SDK internal, obfuscated name (outside code); a plain stand-in.
package com.applovin.impl.sdk;

public class d_2 {
    public static class a_2 {
    }

    public interface b_2 {
        void a(a_2 state);
    }
}
