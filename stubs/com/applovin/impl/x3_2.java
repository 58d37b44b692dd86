// Stand-in for an AppLovin SDK class, obfuscated name (outside code); b_2 is its converter
// interface.
package com.applovin.impl;

public class x3_2 {
    public interface b_2 {
        Object a(Object value);
    }
}
