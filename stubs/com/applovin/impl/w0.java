// Stand-in for an AppLovin SDK internal, obfuscated name (outside code).
package com.applovin.impl;

public class w0 {
}
