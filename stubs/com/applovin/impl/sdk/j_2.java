// Stand-in for an AppLovin SDK internal class, obfuscated name (outside code); a plain stand-in
// that keeps the last value handed to its holder.
package com.applovin.impl.sdk;

public class j_2 {
    public static class a_2 {
        public int lastValue;
    }

    public static void b(a_2 holder, int value) {
        holder.lastValue = value;
    }
}
