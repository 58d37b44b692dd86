// Stand-in for an AppLovin SDK value, obfuscated name (outside code).
package com.applovin.impl;

public class p3_2 {
    /** An ad value for the response; no ad is ever served here. */
    public static p3_2 h(p5 response) {
        return new p3_2();
    }
}
