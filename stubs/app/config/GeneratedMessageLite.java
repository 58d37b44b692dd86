// Stand-in for the protobuf-lite GeneratedMessageLite under another renamed name (outside code).
package app.config;

public abstract class GeneratedMessageLite extends LiteMessage {
}
