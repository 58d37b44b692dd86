/*
 * Exposes one shared supplier of FlagValues, backed by a MemoizedSupplier that wraps a
 * FlagsFactory.
 */
package app.config;

import supply.MemoizedSupplier;
import supply.Supplier;

/** Supplies the shared {@link FlagValues} instance. */
public final class FlagsSupplier2 implements Supplier {

  public static final FlagsSupplier2 INSTANCE = new FlagsSupplier2();
  public final MemoizedSupplier provider;

  public FlagsSupplier2() {
    FlagsFactory flagsFactory = new FlagsFactory();
    this.provider = new MemoizedSupplier(flagsFactory);
  }

  @Override
  public final Object get() {
    // Reads the provider's value field directly and casts it to FlagValues.
    return (FlagValues) provider.value;
  }
}
