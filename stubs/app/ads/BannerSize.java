// Stand-in for the Google Mobile Ads AdSize, renamed (outside code).
package app.ads;

import android.content.Context;

public final class BannerSize {
    public final int widthDp;
    public final int heightDp;

    public BannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** The anchored adaptive banner size for this width: 50 dp high. */
    public static BannerSize adaptive(Context context, int widthDp) {
        return new BannerSize(widthDp, 50);
    }
}
