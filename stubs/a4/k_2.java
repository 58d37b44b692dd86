// Stand-in for Play Billing PurchasesUpdatedListener (outside code).
package a4;

import java.util.List;

public interface k_2 {
    void g(e_2 billingResult, List<com.android.billingclient.api.Purchase> list);
}
