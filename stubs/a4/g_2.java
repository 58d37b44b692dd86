// Stand-in for Play Billing ProductDetails.PricingPhase, obfuscated name (outside code):
// a = formatted price, b = billing period (ISO 8601), c = recurrence mode (1 = infinite).
package a4;

public class g_2 {
    public String a;
    public String b;
    public int c;
}
