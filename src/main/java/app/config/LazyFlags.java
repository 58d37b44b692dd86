/*
 * Singleton Supplier built like FlagsSupplier but over ServiceFlags: the constructor wraps it in a
 * MemoizedSupplier, and get casts that wrapper's value field to FlagSource.
 */
package app.config;

import memo.MemoizedSupplier;
import memo.Supplier;

public final class LazyFlags implements Supplier {
    public static final LazyFlags INSTANCE = new LazyFlags();
    public final MemoizedSupplier provider;

    public LazyFlags() {
        ServiceFlags flags = new ServiceFlags();
        this.provider = new MemoizedSupplier(flags);
    }

    @Override
    public final Object get() {
        return (FlagSource) this.provider.value;
    }
}
