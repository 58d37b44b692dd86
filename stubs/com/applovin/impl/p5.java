// Stand-in for an AppLovin SDK ad-response value, obfuscated name (outside code).
package com.applovin.impl;

public class p5 {
}
