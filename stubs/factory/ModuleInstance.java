// Stand-in for an SDK module object under a renamed name (outside code).
package factory;

public class ModuleInstance {
    public final Object module;
    public final Object defaults;

    public ModuleInstance(Object module, Object defaults) {
        this.module = module;
        this.defaults = defaults;
    }
}
