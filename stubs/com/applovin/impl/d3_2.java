// Stand-in for an AppLovin SDK ad converter, obfuscated name (outside code): each converter gives a
// plain ad value for the response; no ad is ever served here.
package com.applovin.impl;

public class d3_2 {
    public static d3_2 t(p5 response) {
        return new d3_2();
    }

    public static d3_2 w(p5 response) {
        return new d3_2();
    }

    public static d3_2 y(p5 response) {
        return new d3_2();
    }

    public static d3_2 u(p5 response) {
        return new d3_2();
    }

    public static d3_2 v(p5 response) {
        return new d3_2();
    }
}
