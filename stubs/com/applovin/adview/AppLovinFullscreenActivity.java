// Stand-in for the AppLovin SDK AppLovinFullscreenActivity (outside code); a plain stand-in.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.impl.s2;

public class AppLovinFullscreenActivity extends Activity {
    public Long dismissDelayMs;
    public s2 presenter;

    public static void e(AppLovinFullscreenActivity activity, Long delayMs) {
        activity.dismissDelayMs = delayMs;
    }

    public static void a(AppLovinFullscreenActivity activity, s2 presenter) {
        activity.presenter = presenter;
    }

    public static void d(AppLovinFullscreenActivity activity) {
        activity.finish();
    }
}
