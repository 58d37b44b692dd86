// Stand-in for an AppLovin SDK ad view dialog owner (outside code): it forgets the dismissed
// dialog.
package com.applovin.impl.adview;

import android.content.DialogInterface;

/**
 * Static setters store their argument on the owner; r forgets the dialog only when it is the
 * dismissed one.
 */
public class a_2 {
    public DialogInterface dialog;

    public static void r(a_2 owner, DialogInterface dismissed) {
        if (owner.dialog == dismissed) {
            owner.dialog = null;
        }
    }

    public static void a(a_2 owner, android.view.MotionEvent event) {
    }

    public android.webkit.WebView webView;
    public com.applovin.sdk.AppLovinAd currentAd;

    public static void s(a_2 owner, android.webkit.WebView view) {
        owner.webView = view;
    }

    public static void o(a_2 owner, com.applovin.sdk.AppLovinAd ad) {
        owner.currentAd = ad;
    }

    public int lastValue;

    public static void q(a_2 owner, int value) {
        owner.lastValue = value;
    }
}
