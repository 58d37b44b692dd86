/*
 * Lookup contract keyed by class: hasExtension tests for an entry and getExtension returns its
 * RawMessageInfo.
 */
package app.config;

public interface ExtensionLookup {
    boolean hasExtension(Class type);

    RawMessageInfo getExtension(Class type);
}
