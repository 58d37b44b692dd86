// Stand-in for an AppLovin SDK internal, obfuscated name (outside code); a plain stand-in.
package com.applovin.impl.sdk;

public class d_2 {
    public static class a_2 {
    }

    public interface b_2 {
        void a(a_2 state);
    }

    public static class c_2 {
    }

    public static void b(d_2 owner, java.io.File file, c_2 request, a_2 state) {
    }
}
