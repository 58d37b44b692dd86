/*
 * Holds one ValueBuilder reference, set once at construction.
 */
package app.config;

import builders.ValueBuilder;

public final class FlagBuilderHolder {
  public final ValueBuilder builder;

  public FlagBuilderHolder(ValueBuilder builder) {
    this.builder = builder;
  }
}
