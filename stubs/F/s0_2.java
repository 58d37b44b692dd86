// Stand-in for Play Billing ProductDetails.PricingPhases, obfuscated name (outside code): a = the
// phase list.
package F;

import java.util.ArrayList;

public class s0_2 {
    public ArrayList a;
}
