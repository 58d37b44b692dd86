// Stand-in for the Play BillingClient (outside code). There is no Play Store here: the
// connection succeeds and every purchase query answers OK with no purchases (unless a test sets
// app.helpers.AdManager.ownedPurchases), so nothing is ever paid for. Callbacks arrive on the main
// looper, as with the real client.
package a4;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class a_2 {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    /** isReady. */
    public boolean w() {
        return ready;
    }

    /** The same check under the name some callers use. */
    public boolean isAdLoaded() {
        return w();
    }

    /** startConnection. */
    public void e(final b_2 listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.i(new e_2(0, ""));
            }
        });
    }

    /** startConnection under the name some callers use. */
    public void loadAd(b_2 listener) {
        e(listener);
    }

    /** queryPurchasesAsync: no purchase is ever found. */
    public void d(m params, final j_2 listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.j(new e_2(-1, "Service disconnected"), new ArrayList());
                    return;
                }
                listener.j(new e_2(0, ""), ownedPurchases());
            }
        });
    }

    /** The purchases the query finds: none here. */
    protected java.util.List ownedPurchases() {
        return new ArrayList();
    }

    /** acknowledgePurchase: no purchase is ever made here, so there is nothing to acknowledge. */
    public void acknowledge(ack.AcknowledgeParams params, com.facebook.appevents.m listener) {
        if (params.purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
    }

    /** consumeAsync: no purchase is ever made here, so there is nothing to consume. */
    public void consume(app.dispatch.ConsumeParams params, com.facebook.appevents.m listener) {
        if (params.purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
    }

    /** acknowledgePurchase with the obfuscated params type: nothing is ever bought here, so nothing to acknowledge. */
    public void a(A.c_2 params, com.facebook.appevents.m listener) {
        if (params.a == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
    }
}
