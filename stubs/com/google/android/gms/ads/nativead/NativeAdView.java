// Stand-in for the Google Mobile Ads NativeAdView (outside code).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public android.view.View headlineView;
    public android.view.View bodyView;
    public android.view.View callToActionView;
    public android.view.View iconView;
    public app.ads.NativeAdData nativeAd;

    public void setHeadlineView(android.view.View view) {
        headlineView = view;
    }

    public void setBodyView(android.view.View view) {
        bodyView = view;
    }

    public void setCallToActionView(android.view.View view) {
        callToActionView = view;
    }

    public void setIconView(android.view.View view) {
        iconView = view;
    }

    /**
     * Only stores the ad here; the Mobile Ads view also registers the ad it is given for
     * impression and click tracking.
     */
    public void setNativeAd(app.ads.NativeAdData ad) {
        nativeAd = ad;
    }
}
