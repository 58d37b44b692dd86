// Stand-in for an AppLovin SDK web view helper, obfuscated name (outside code); a plain stand-in.
package com.applovin.impl;

import android.webkit.WebView;

public class l4_2 {
    public static void b(l4_2 owner, String value, Runnable onDone) {
    }

    public static void f(l4_2 owner, String value) {
    }

    public static void c(l4_2 owner, WebView webView) {
    }
}
