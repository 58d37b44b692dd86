// Stand-in for Play Billing BillingResult under the name the paywall uses (outside code).
package app.result;

public class QueryResult extends a4.e_2 {
    public QueryResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
