// Stand-in for an AppLovin SDK internal task, obfuscated name (outside code); a plain stand-in
// that counts its runs.
package com.applovin.impl;

public class a_2 {
    public int runCount;

    public void b() {
        runCount++;
    }
}
