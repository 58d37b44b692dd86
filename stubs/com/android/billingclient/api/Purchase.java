// Stand-in for Play Billing Purchase (outside code); a() is the purchase state (1 purchased).
package com.android.billingclient.api;

public class Purchase {
    public final int purchaseState;

    public Purchase(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    /** getPurchaseState */
    public int a() {
        return purchaseState;
    }

    public String purchaseToken;
    public boolean acknowledged;

    /** getPurchaseToken */
    public String b() {
        return purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** isAcknowledged */
    public boolean c() {
        return acknowledged;
    }
}
