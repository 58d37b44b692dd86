// Stand-in for an AppLovin SDK ad, obfuscated name (outside code).
package com.applovin.impl.sdk.ad;

public class b_2 {
    /** Ad values for the response; no ad is ever served here. */
    public static b_2 q(com.applovin.impl.p5 response) {
        return new b_2();
    }

    public static b_2 p(com.applovin.impl.p5 response) {
        return new b_2();
    }

    public static b_2 B(com.applovin.impl.p5 response) {
        return new b_2();
    }
}
