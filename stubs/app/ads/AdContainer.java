// Stand-in for the Mobile Ads web-view container, renamed (outside code).
package app.ads;

import android.app.Activity;

public class AdContainer {
    private Activity activity;

    public AdContainer(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
