// Stand-in for Play Billing BillingFlowParams.ProductDetailsParams (outside code).
package app.helpers;

import app.ads.CodecAdapterHolder;

public final class ProductParams {
    public final PurchaseInfo product;
    public final String offerToken;

    /** Built from the builder the paywall fills: secondary = the product, primary = offer token. */
    public ProductParams(CodecAdapterHolder builder) {
        this.product = (PurchaseInfo) builder.secondary;
        this.offerToken = (String) builder.primary;
        if (product == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
    }
}
