// Stand-in for the Play services binder stub base under another renamed name (outside code).
package app.config;

public class BinderBase extends app.ads.BinderStubBase {
    public BinderBase(String descriptor) {
        super(descriptor);
    }
}
