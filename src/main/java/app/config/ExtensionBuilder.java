/*
 * Builder type that hands the given message straight to MessageWrapper and adds no behaviour of
 * its own.
 */
package app.config;

public final class ExtensionBuilder extends MessageWrapper {
    public ExtensionBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
