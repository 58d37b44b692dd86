// Stand-in for a Mobile Ads banner view, renamed (outside code): an empty frame, no ad is loaded.
package adviews;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
