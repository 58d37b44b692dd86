/*
 * Empty marker interface; FlagDefinitions implements it and FlagsSupplier returns its value typed
 * as one.
 */
package app.config;

public interface FlagsHolder {
}
