// Stand-in for the Play BillingClient.Builder under a renamed package (outside code): listener is
// the purchases listener, handler the pending-purchases option.
package updates;

import android.content.Context;

import client.AdManager;

public class AppUpdateHelper {
    public final Context context;
    public Object listener;
    public Object handler;

    public AppUpdateHelper(Context context) {
        this.context = context;
    }

    public AdManager build() {
        AdManager manager = new AdManager();
        manager.purchasesListener = listener;
        return manager;
    }
}
