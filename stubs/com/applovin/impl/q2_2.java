// Stand-in for an AppLovin SDK listener, obfuscated name (outside code).
package com.applovin.impl;

public interface q2_2 {
}
