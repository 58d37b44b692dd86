// Stand-in for Play Billing QueryPurchasesParams.Builder (outside code): b = product type;
// a() builds the parameters.
package a4;

public class m {
    public String b;

    public m(int unused) {
    }

    public m a() {
        if (b == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        return this;
    }
}
