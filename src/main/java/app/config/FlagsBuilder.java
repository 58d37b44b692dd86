/*
 * Builder wrapping a FlagConfig. name() casts the wrapped instance and reads its name, so any
 * other message type throws ClassCastException.
 */
package app.config;

public final class FlagsBuilder extends MessageWrapper {
    public FlagsBuilder(GeneratedMessageLite message) {
        super(message);
    }

    public final String name() {
        return ((FlagConfig) this.instance).name();
    }
}
