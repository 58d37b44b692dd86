// Stand-in for the Google Mobile Ads AdSize (outside code): a = the anchored adaptive banner
// size for a width, b = height in dp, i = the plain 320x50 banner.
package g6;

import android.content.Context;

public class f_2 {
    public static final f_2 i = new f_2(320, 50);
    public final int width;
    public final int b;

    public f_2(int width, int height) {
        this.width = width;
        this.b = height;
    }

    /** Anchored adaptive size: about 15 % of the width, between 50 and 90 dp high. */
    public static f_2 a(Context context, int widthDp) {
        int height = Math.max(50, Math.min(90, Math.round(widthDp * 0.15f)));
        return new f_2(widthDp, height);
    }
}
