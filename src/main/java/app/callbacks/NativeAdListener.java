/*
 * Receives a loaded native ad and shows it in a DigiSpeedActivity, replacing any ad shown before.
 * Both mode branches take the same steps: release the previous ad, keep the new one on the
 * activity, inflate the full-screen native ad layout, fill it through populateNativeAd and make it
 * the only child of adContainer.
 */
package app.callbacks;

import ads.LoadedNativeAd;
import adcallbacks.NativeAdReceiver;

import android.view.LayoutInflater;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdListener implements NativeAdReceiver
{

   public final DigiSpeedActivity activity;
   public final int mode;

   public NativeAdListener(DigiSpeedActivity activity,int mode)
   {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onNativeAdLoaded(LoadedNativeAd nativeAd)
   {

      switch(mode)
      {
         case 0:
         {
            // The old ad is destroyed before the field is overwritten, because after that nothing
            // here still refers to it.
            app.ads.NativeAdData previous = activity.nativeAd;
            if(previous != null)
               previous.destroy();

            activity.nativeAd = nativeAd;

            NativeAdView adView = (NativeAdView)LayoutInflater.from(activity).inflate(R.layout.ad_native_layout_full_screen, null);

            DigiSpeedActivity.populateNativeAd(nativeAd, adView);

            // Removing all views first leaves exactly one ad view in the container.
            activity.adContainer.removeAllViews();
            activity.adContainer.addView(adView);
            break;
         }
         default:
         {
            app.ads.NativeAdData previous = activity.nativeAd;
            if(previous != null)
               previous.destroy();

            activity.nativeAd = nativeAd;

            NativeAdView adView = (NativeAdView)LayoutInflater.from(activity).inflate(R.layout.ad_native_layout_full_screen, null);

            DigiSpeedActivity.populateNativeAd(nativeAd, adView);

            activity.adContainer.removeAllViews();
            activity.adContainer.addView(adView);
            break;
         }
      }

   }
}
