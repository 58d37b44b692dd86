// Stand-in for an AppLovin SDK helper, obfuscated name (outside code).
package com.applovin.impl;

public final class z3_2 {
    private z3_2() {
    }

    public static Object b(Long value) {
        return value;
    }
}
