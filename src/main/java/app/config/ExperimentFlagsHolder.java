/*
 * Supplies ExperimentFlags wrapped in a MemoizedSupplier. get returns the supplier's stored
 * instance field, cast to ExperimentFlagSource.
 */
package app.config;

import app.util.MemoizedSupplier;
import app.util.Supplier;

public final class ExperimentFlagsHolder
implements Supplier {
    public static final ExperimentFlagsHolder INSTANCE = new ExperimentFlagsHolder();
    public final MemoizedSupplier supplier;

    public ExperimentFlagsHolder() {
        ExperimentFlags flags = new ExperimentFlags();
        this.supplier = new MemoizedSupplier(flags);
    }

    @Override
    public final Object get() {
        return (ExperimentFlagSource)this.supplier.instance;
    }
}
