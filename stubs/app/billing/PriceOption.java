// Stand-in for Play Billing ProductDetails.SubscriptionOfferDetails under a readable name
// (outside code).
package app.billing;

public class PriceOption extends a4.h_2 {
    public String offerToken;
}
