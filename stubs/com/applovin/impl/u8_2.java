// Stand-in for an AppLovin SDK web view helper, obfuscated name (outside code); a plain stand-in.
package com.applovin.impl;

import android.webkit.WebView;

public class u8_2 {
    public static void f(u8_2 owner, String value) {
    }

    public static void e(u8_2 owner, WebView webView) {
    }
}
