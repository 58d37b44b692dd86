/*
 * Shared provider whose get returns its supplier's value field cast to MeasurementFeature. The
 * supplier is built once per provider around a new MeasurementFlags.
 */
package app.config;

public final class FlagsProviderC implements app.util.Supplier {

    public static final FlagsProviderC INSTANCE = new FlagsProviderC();
    public final app.util.MemoizedSupplier supplier;

    public FlagsProviderC() {
        MeasurementFlags flags = new MeasurementFlags();
        supplier = new app.util.MemoizedSupplier(flags);
    }

    @Override
    public final Object get() {
        return (MeasurementFeature) this.supplier.value;
    }
}
