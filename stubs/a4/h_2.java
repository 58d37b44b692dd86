// Stand-in for Play Billing ProductDetails.SubscriptionOfferDetails, obfuscated name (outside
// code): b = its pricing phases.
package a4;

public class h_2 {
    public F.s0_2 b;
}
