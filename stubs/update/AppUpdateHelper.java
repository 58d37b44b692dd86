// Stand-in for the Play BillingClient.Builder under the name the dashboard calls (outside code):
// listener = the purchases listener, config = the pending-purchases option, build() makes the client.
package update;

import android.content.Context;

public class AppUpdateHelper extends D1.f_2 {
    public Object listener;
    public Object config;

    public AppUpdateHelper(Context context) {
        super(context);
    }

    public ads.AdManager build() {
        c = listener;
        b = config;
        return new ads.AdManager();
    }
}
