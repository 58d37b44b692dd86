// Stand-in for OkHttp's internal Util as shaded by AppLovin (outside code).
package com.applovin.shadow.okhttp3.internal;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;

public final class Util {
    private Util() {
    }

    /** The factory that hands out the one listener for every call. */
    public static EventListener a(EventListener listener, Call call) {
        return listener;
    }
}
