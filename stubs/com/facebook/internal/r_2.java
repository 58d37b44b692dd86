// Stand-in for the Facebook SDK NativeProtocol, obfuscated name (outside code).
package com.facebook.internal;

public final class r_2 {
    public static final r_2 a = new r_2();
    public static final java.util.List<Object> b = new java.util.ArrayList<>();
    public static final java.util.concurrent.atomic.AtomicBoolean c = new java.util.concurrent.atomic.AtomicBoolean(false);

    /** available versions of the protocol: none here */
    public java.util.Collection<Integer> b(q_2 protocol) {
        return java.util.Collections.emptyList();
    }
}
