package app.adcallbacks;

import android.app.Activity;

import com.demo.carhudspeedometer.activity.CalculateAreaActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import adcallbacks.NativeAdReceiver;
import ads.LoadedNativeAd;

/**
 * Receives a loaded native ad for a map tool screen; kind 9 is the area screen, which shows it in
 * its ad frame.
 */
public final class NativeAdHandler implements NativeAdReceiver {
    public final Activity activity;
    public final int kind;

    public NativeAdHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        CalculateAreaActivity screen = (CalculateAreaActivity) activity;
        if (screen.isFinishing() || screen.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        NativeAdView adView = new NativeAdView(screen);
        adView.setNativeAd(nativeAd);
        screen.adFrame.removeAllViews();
        screen.adFrame.addView(adView);
    }
}
