package callbacks;

import android.widget.FrameLayout;

import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.LoadedNativeAd;
import adcallbacks.NativeAdReceiver;

/**
 * One class for several small callbacks; kind picks the role and host is the screen it acts on.
 * Kind 17 receives the speed text screen's native ad and shows it in the ad container; kind 16 is
 * the event history list's row handler, which reads host.
 */
public class Action2 implements NativeAdReceiver {
    public final Object host;
    public final int kind;

    public Action2(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        SpeedTextActivity activity = (SpeedTextActivity) host;
        if (activity.isFinishing() || activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        NativeAdView adView = new NativeAdView(activity);
        adView.setNativeAd(nativeAd);
        FrameLayout container = activity.adContainer;
        container.removeAllViews();
        container.addView(adView);
    }
}
