package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the ads SDK has initialised; nothing waits on it, so it only logs.
 */
public final class ConfigListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("ADS", "Mobile ads initialized");
    }
}
