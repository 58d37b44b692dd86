/*
 * Empty marker interface; ServiceFlags implements it to group its flag constants.
 */
package app.config;

public interface FlagSource {
}
