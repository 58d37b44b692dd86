// Stand-in for a Mobile Ads internal ad loader host, renamed (outside code): builds plain banner views.
package adloader;

import android.content.Context;

public class AdLoaderHost {
    public final Context context;

    public AdLoaderHost(Context context) {
        this.context = context;
    }

    public AdComponents buildAd(Context context, Object size, String format, Object request, Object listener) {
        return new AdComponents(context);
    }
}
