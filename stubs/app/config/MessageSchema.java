// Stand-in for the protobuf-lite Schema, renamed (outside code).
package app.config;

/**
 * Unlike protobuf's Schema, this declares no merge from a Reader.
 */
public interface MessageSchema {
    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeFromBytes(Object message, byte[] buffer, int position, int limit, ExtensionRegistryLite extensionRegistry);

    boolean isEqual(GeneratedMessageLite message, GeneratedMessageLite other);

    void writeTo(Object message, ConfigQuery output);

    int computeHash(GeneratedMessageLite message);

    int getSerializedSize(GeneratedMessageLite message);

    GeneratedMessageLite newInstance();

    void mergeFrom(Object to, Object from);
}
