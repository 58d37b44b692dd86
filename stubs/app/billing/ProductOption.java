// Stand-in for Play Billing ProductDetails under a readable name (outside code).
package app.billing;

public class ProductOption extends app.helpers.PurchaseInfo {
    public ProductOption(org.json.JSONObject json) {
        super(json);
    }
}
