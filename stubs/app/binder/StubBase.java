// Stand-in for the Play Billing binder stub base, renamed (outside code).
package app.binder;

public class StubBase extends app.ads.BinderStubBase {
    public StubBase(int unused) {
        super(null);
    }
}
