/*
 * Supplies ServiceFlags through a MemoizedSupplier around a ServiceFlagsSupplier. get returns the
 * supplier's stored instance field, cast to ServiceFlags.
 */
package app.config;

import app.util.MemoizedSupplier;
import app.util.Supplier;

public final class ServiceFlagsHolder
implements Supplier {
    public static final ServiceFlagsHolder INSTANCE = new ServiceFlagsHolder();
    public final MemoizedSupplier supplier;

    public ServiceFlagsHolder() {
        this.supplier = new MemoizedSupplier(new ServiceFlagsSupplier());
    }

    @Override
    public final Object get() {
        return (ServiceFlags)this.supplier.instance;
    }
}
