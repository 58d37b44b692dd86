// Stand-in for Play Billing PurchasesResponseListener (outside code).
package a4;

import java.util.List;

public interface j_2 {
    void j(e_2 billingResult, List list);
}
