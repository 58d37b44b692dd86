// Stand-in for the protobuf-lite GeneratedMessageLite.Builder as the schema sees it, renamed (outside code).
package app.config;

public class MessageBuilder extends MessageWrapper {
    public MessageBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public GeneratedMessageLite buildPartial() {
        return (GeneratedMessageLite) super.buildPartial();
    }
}
