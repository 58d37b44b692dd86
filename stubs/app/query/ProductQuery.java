// Stand-in for Play Billing QueryProductDetailsParams.Product.Builder (outside code).
package app.query;

public final class ProductQuery {
    public String productId;
    public String productType;

    /**
     * Ignores its argument, unlike the Billing library, whose builder comes from
     * Product.newBuilder() with no argument.
     */
    public ProductQuery(int unused) {
    }

    public a4.l build() {
        if (productId == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new a4.l(productId, productType);
    }
}
