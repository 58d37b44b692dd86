// Stand-in for a Mobile Ads internal ad component set, renamed (outside code): its banner source makes a new banner view.
package adloader;

import android.content.Context;

import java.util.function.Supplier;

public class AdComponents {
    public final Supplier<Object> bannerSource;

    public AdComponents(final Context context) {
        this.bannerSource = () -> new adviews.BannerView(context);
    }
}
