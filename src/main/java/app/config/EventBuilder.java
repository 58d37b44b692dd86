/*
 * Builder that calls ensureBuilt on every setter and then forwards the value to the wrapped
 * message, cast to EventRecord.
 */
package app.config;

public final class EventBuilder extends MessageWrapper {

    public EventBuilder(GeneratedMessageLite instance) {
        super(instance);
    }

    public final void setName(String value) {
        ensureBuilt();
        ((EventRecord) this.message).setName(value);
    }

    public final void setOrigin(String value) {
        ensureBuilt();
        ((EventRecord) this.message).setOrigin(value);
    }

    public final void setTimestamp(long value) {
        ensureBuilt();
        ((EventRecord) this.message).setTimestamp(value);
    }
}
