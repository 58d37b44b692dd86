// Stand-in for the Play BillingClient.Builder under a renamed package (outside code): listener is
// the purchases listener, holder the pending-purchases option.
package app.adbuilder;

import android.content.Context;

import app.admanager.AdManager;

public class AdManagerBuilder {
    public final Context context;
    public Object listener;
    public Object holder;

    public AdManagerBuilder(Context context) {
        this.context = context;
    }

    public AdManager build() {
        AdManager manager = new AdManager();
        manager.purchasesListener = listener;
        return manager;
    }
}
