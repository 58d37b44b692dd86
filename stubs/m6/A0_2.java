// Stand-in for the Mobile Ads internal singleton, obfuscated name (outside code): m() is the
// instance, r(context, listener) initializes; with no ad service the listener is told at once.
package m6;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class A0_2 {
    private static final A0_2 INSTANCE = new A0_2();
    public boolean initialized;

    public static A0_2 m() {
        return INSTANCE;
    }

    public void r(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) listener.onInitializationComplete(new InitializationStatus());
    }
}
