/*
 * Shared provider whose get returns its supplier's value field cast to SetDefaultParamFeature. The
 * supplier is built once per provider around a new SetDefaultParamFlags.
 */
package app.config;

public final class FlagsProviderB implements app.util.Supplier {

    public static final FlagsProviderB INSTANCE = new FlagsProviderB();
    public final app.util.MemoizedSupplier supplier;

    public FlagsProviderB() {
        SetDefaultParamFlags flags = new SetDefaultParamFlags();
        supplier = new app.util.MemoizedSupplier(flags);
    }

    @Override
    public final Object get() {
        return (SetDefaultParamFeature) this.supplier.value;
    }
}
