/*
 * Shared provider whose get returns its supplier's value field cast to TcfFeature. The supplier is
 * built once per provider around a new TcfFlags.
 */
package app.config;

public final class FlagsProviderA implements app.util.Supplier {

    public static final FlagsProviderA INSTANCE = new FlagsProviderA();
    public final app.util.MemoizedSupplier supplier;

    public FlagsProviderA() {
        TcfFlags flags = new TcfFlags();
        supplier = new app.util.MemoizedSupplier(flags);
    }

    @Override
    public final Object get() {
        return (TcfFeature) this.supplier.value;
    }
}
