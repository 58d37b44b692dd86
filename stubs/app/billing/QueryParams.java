// Stand-in for Play Billing QueryPurchasesParams.Builder under another renamed name (outside
// code); billing.QueryParamsBuilder is the builder.
package app.billing;

public class QueryParams extends billing.QueryParamsBuilder {
    public String productType;

    public QueryParams(int unused) {
        super(unused);
    }

    @Override
    public a4.m build() {
        if (productType != null) {
            setProductType(productType);
        }
        return super.build();
    }
}
