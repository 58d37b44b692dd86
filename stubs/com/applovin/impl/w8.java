// Stand-in for an AppLovin SDK web view helper, obfuscated name (outside code): loads the script
// into the web view.
package com.applovin.impl;

import android.webkit.WebView;

public class w8 {
    public static void c(WebView webView, String script) {
        webView.loadUrl(script);
    }
}
