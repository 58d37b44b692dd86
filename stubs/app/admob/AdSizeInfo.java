// Stand-in for the AdMob AdSize under a renamed package (outside code): forWidth gives the adaptive
// banner size for a width in dp, FALLBACK the standard 320x50 banner.
package app.admob;

import android.content.Context;

public final class AdSizeInfo {
    public static final AdSizeInfo FALLBACK = new AdSizeInfo(320, 50);

    public final int width;
    public final int height;

    public AdSizeInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored adaptive banner: about 15 % of the width, between 50 and 90 dp high. */
    public static AdSizeInfo forWidth(Context context, int widthDp) {
        int height = Math.max(50, Math.min(90, Math.round(widthDp * 0.15f)));
        return new AdSizeInfo(widthDp, height);
    }
}
