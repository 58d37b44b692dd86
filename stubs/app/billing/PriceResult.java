// Stand-in for Play Billing BillingResult under the name the price query uses (outside code).
package app.billing;

public class PriceResult extends BillingResult {
    public PriceResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
