// Stand-in for Play Billing QueryPurchasesParams.Builder under a renamed package (outside code);
// the builder itself is a4.m.
package billing;

public class QueryParamsBuilder extends a4.m {
    public QueryParamsBuilder(int unused) {
        super(unused);
    }

    public String getProductType() {
        return b;
    }

    public void setProductType(String productType) {
        b = productType;
    }

    public a4.m build() {
        return a();
    }
}
