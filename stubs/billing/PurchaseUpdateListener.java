// Stand-in for Play Billing PurchasesUpdatedListener under a renamed package (outside code).
package billing;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingOutcome outcome, List<?> purchases);
}
