/*
 * Singleton Supplier of the flag definitions. The constructor wraps a new FlagDefinitions in a
 * MemoizedSupplier, and get casts that wrapper's value field to FlagsHolder.
 */
package app.config;

import memo.MemoizedSupplier;
import memo.Supplier;

public final class FlagsSupplier implements Supplier {
    public static final FlagsSupplier INSTANCE = new FlagsSupplier();
    public final MemoizedSupplier provider;

    public FlagsSupplier() {
        // Creating this object initialises FlagDefinitions, so its flags are built together with
        // INSTANCE.
        FlagDefinitions definitions = new FlagDefinitions();
        this.provider = new MemoizedSupplier(definitions);
    }

    @Override
    public final Object get() {
        return (FlagsHolder) this.provider.value;
    }
}
