// Stand-in for an obfuscated callback type (outside code) that the code hands to the billing client and to futures; it forwards to the app's TaggedDelegate of the same target and kind.
package Y2;

public class t_2 implements a4.j_2, J.c_2 {
    /** target */
    public final Object b;
    public final int kind;

    public t_2(Object target, int kind) {
        this.b = target;
        this.kind = kind;
    }

    @Override
    public void j(a4.e_2 billingResult, java.util.List list) {
        new app.delegate.TaggedDelegate(b, kind).onQueryPurchasesResponse(
                new billing.BillingOutcome(billingResult.a, billingResult.b), list == null ? new java.util.ArrayList<>() : list);
    }

    @Override
    public void onSuccess(Object result) {
        new app.delegate.TaggedDelegate(b, kind).onSuccess(result);
    }

    @Override
    public void onFailure(Throwable error) {
        new app.delegate.TaggedDelegate(b, kind).onFailure(error);
    }
}
