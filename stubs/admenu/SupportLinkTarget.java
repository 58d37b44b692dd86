// Stand-in for the Google Mobile Ads debug-menu holder of the context a help link opens from
// (outside code).
package admenu;

import android.content.Context;

public class SupportLinkTarget {
    public final Context context;

    public SupportLinkTarget(Context context) {
        this.context = context;
    }
}
