// Stand-in for the Facebook SDK NativeAppInfo, obfuscated name (outside code).
package com.facebook.internal;

public class q_2 {
    public int a;
}
