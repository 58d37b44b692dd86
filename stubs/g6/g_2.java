// Stand-in for the Google Mobile Ads AdView (outside code): an empty view; loading an ad shows
// nothing.
package g6;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;
    public Object lastRequest;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /** loadAd. */
    public void b(Object request) {
        this.lastRequest = request;
    }
}
