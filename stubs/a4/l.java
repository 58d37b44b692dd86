// Stand-in for Play Billing QueryProductDetailsParams.Product (outside code): a = product id,
// b = product type.
package a4;

public class l {
    public final String a;
    public final String b;

    public l(String productId, String productType) {
        this.a = productId;
        this.b = productType;
    }
}
