// Stand-in for Play Billing ProductDetails (outside code): json is the product's details,
// offers its subscription offers. It extends the obfuscated name a4.i_2; app.billing.ProductOption
// extends it.
package app.helpers;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PurchaseInfo extends a4.i_2 {
    public final JSONObject json;
    public final String productId;
    public final List<Offer> offers = new ArrayList<>();

    public PurchaseInfo(JSONObject json) {
        this.json = json;
        this.productId = json.optString("productId");
    }

    /** The first offer, or null when there is none. */
    public Offer getOffer() {
        return offers.isEmpty() ? null : offers.get(0);
    }

    /** One subscription offer: its token, billing period (e.g. P1M, P1Y) and shown price. */
    public static final class Offer {
        public final String token;
        public final String billingPeriod;
        public final String formattedPrice;

        public Offer(String token, String billingPeriod, String formattedPrice) {
            this.token = token;
            this.billingPeriod = billingPeriod;
            this.formattedPrice = formattedPrice;
        }
    }
}
