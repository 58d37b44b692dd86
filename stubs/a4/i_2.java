// Stand-in for Play Billing ProductDetails, obfuscated name (outside code): h = the subscription
// offers.
package a4;

import java.util.ArrayList;

public class i_2 {
    public ArrayList h;
}
