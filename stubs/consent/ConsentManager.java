// Stand-in for the UMP consent and Mobile Ads start-up helper (outside code). There is no consent
// form or ad service here: initialize starts the ads stand-in and tells the listener it is ready.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ConsentManager {
    private static ConsentManager instance;

    public static synchronized ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public void initialize(Activity activity, final OnInitializationCompleteListener listener) {
        MobileAds.initialize(activity.getApplicationContext());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }
}
