// Stand-in for an obfuscated billing query listener (outside code); for the main screen it hands the purchases to the app's PurchaseListener, which grants premium when a purchase is found.
package b2;

public class c_2 implements a4.j_2 {
    public final Object a;
    public final int b;

    public c_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void j(a4.e_2 billingResult, java.util.List list) {
        Object target = a instanceof app.adapter.DelegatingAdapter ? ((app.adapter.DelegatingAdapter) a).delegate : a;
        if (target instanceof com.demo.carhudspeedometer.activity.DigitalMainActivity) {
            new app.callbacks.PurchaseListener((com.demo.carhudspeedometer.activity.DigitalMainActivity) target, 4).j(billingResult, list);
        }
    }
}
