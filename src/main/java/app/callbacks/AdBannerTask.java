/*
 * Runnable for DigiSpeedActivity that either retries the banner load or builds and attaches a new
 * banner sized to the banner container. Mode 0 reads the container's current width, so it only has
 * an effect once layout has given the container a nonzero width. Every other mode calls
 * retryAdLoad.
 */
package app.callbacks;

import android.util.DisplayMetrics;

import com.demo.carhudspeedometer.activity.DigiSpeedActivity;

public final class AdBannerTask implements Runnable {

    public final DigiSpeedActivity activity;

    public final int mode;

    public AdBannerTask(DigiSpeedActivity activity, int second) {
        this.mode = second;
        this.activity = activity;

    }

    @Override
    public final void run() {

        switch (this.mode) {
            case 1:
                f4.f_2 map1 = DigiSpeedActivity.googleMap;
                activity.retryAdLoad();
                break;
            default:
                f4.f_2 map2 = DigiSpeedActivity.googleMap;
                activity.retryAdLoad();
                break;
            case 0:
                int width = activity.adContainer.getWidth();
                // A width of 0 means the container has no laid-out size yet, so nothing is created
                // or removed.
                if (width > 0) {
                    // Convert pixels to dp
                    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                    // Dividing by density converts pixels to dp. For example, 1080 px at density
                    // 2.75 gives 392.7, which the int cast truncates to 392.
                    int adWidth = (int) (width / metrics.density);

                    activity.adCallback = new g6.g_2(activity);
                    activity.adCallback.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    g6.f_2 adSize = g6.f_2.a(activity, adWidth);
                    // Any size whose b field is above 75 is replaced by the fixed g6.f_2.i size.
                    if (adSize.b > 75) adSize = g6.f_2.i;
                    activity.adCallback.setAdSize(adSize);

                    // Removing the old views first means repeated runs leave only the newly
                    // created view in the container.
                    activity.adContainer.removeAllViews();
                    activity.adContainer.addView(activity.adCallback);
                    activity.adCallback.b(DigiSpeedActivity.buildAdRequest());

                }
        }
    }
}
