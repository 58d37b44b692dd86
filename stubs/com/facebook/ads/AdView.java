// Stand-in for the Facebook Audience Network AdView (outside code): no ad is loaded.
package com.facebook.ads;

public class AdView extends android.widget.RelativeLayout {
    public AdView(android.content.Context context) {
        super(context);
    }

    /** super.onConfigurationChanged, reached from the parent API */
    public static void access$001(AdView view, android.content.res.Configuration configuration) {
        view.superConfigurationChanged(configuration);
    }

    private void superConfigurationChanged(android.content.res.Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}
