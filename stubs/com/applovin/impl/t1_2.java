// Stand-in for an AppLovin SDK error reporter, obfuscated name (outside code): logs the error.
package com.applovin.impl;

public class t1_2 {
    public static void e(t1_2 owner, String tag, String message, Throwable error) {
        android.util.Log.w(String.valueOf(tag), String.valueOf(message), error);
    }
}
