// Stand-in for an AppLovin SDK list adapter, obfuscated name (outside code); a plain stand-in that
// counts data-set changes.
package com.applovin.impl;

public class e1_2 {
    public int changeCount;

    public void notifyDataSetChanged() {
        changeCount++;
    }
}
