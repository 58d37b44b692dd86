// Stand-in for a Facebook SDK internal callback, obfuscated name (outside code); a plain stand-in
// that counts its calls.
package com.facebook;

public class g_2 {
    public int callCount;

    public void a() {
        callCount++;
    }
}
