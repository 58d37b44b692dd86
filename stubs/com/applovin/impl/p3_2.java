// Stand-in for an AppLovin SDK value, obfuscated name (outside code).
package com.applovin.impl;

public class p3_2 {
}
