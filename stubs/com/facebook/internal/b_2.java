// Stand-in for a Facebook SDK holder, obfuscated name (outside code): b holds a measurement object.
package com.facebook.internal;

public class b_2 {
    public Object b;
}
