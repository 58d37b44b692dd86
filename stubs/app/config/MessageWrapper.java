// Stand-in for the protobuf-lite LiteMessage.Builder, renamed (outside code): it edits a
// private copy of the message, which build() freezes and hands out.
package app.config;

public class MessageWrapper {
    public final LiteMessage defaultInstance;
    /** The message being built; instance is the same object under its other name. */
    public LiteMessage message;
    public LiteMessage instance;
    protected boolean isBuilt;

    public MessageWrapper(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        LiteMessage fresh = (LiteMessage) defaultInstance.dynamicMethod(4);
        this.message = fresh;
        this.instance = fresh;
    }

    /** Makes the message safe to change: after build() the builder works on a fresh copy. */
    public final void copyOnWrite() {
        if (isBuilt || message.isImmutable()) {
            LiteMessage copy = message.copy();
            message = copy;
            instance = copy;
            isBuilt = false;
        }
    }

    public final void ensureMutable() {
        copyOnWrite();
    }

    public final void ensureBuilt() {
        copyOnWrite();
    }

    public void mergeFrom(LiteMessage other) {
        LiteMessage copy = other.copy();
        message = copy;
        instance = copy;
        isBuilt = false;
    }

    public LiteMessage buildPartial() {
        if (!isBuilt) {
            message.makeImmutable();
            isBuilt = true;
        }
        return message;
    }

    public LiteMessage build() {
        return buildPartial();
    }
}
