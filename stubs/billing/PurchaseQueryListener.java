// Stand-in for Play Billing PurchasesResponseListener under a renamed package (outside code).
package billing;

import java.util.List;

public interface PurchaseQueryListener {
    void onQueryPurchasesResponse(BillingOutcome outcome, List<?> purchases);
}
