/*
 * Implements a MessageSchema that works only on a message's unknown-field set. Equality, hashing
 * and merging are all delegated to that set, and its serialized size is computed once and cached
 * in the set itself. The extension schema and default instance are stored at construction, and
 * newInstance builds new messages from the default instance.
 */
package app.config;

import camera.CameraMath;
import sizes.SizeMath;

/** Message schema built on a message's unknown fields. */
public final class ProtoMessageSchema implements MessageSchema {

  public final ExtensionSchema extensionSchema;
  public final MessageLite defaultInstance;

  public ProtoMessageSchema(ExtensionSchema extensionSchema, MessageLite defaultInstance) {
    ExtensionSchema sharedSchema = Constants2.INSTANCE;
    this.extensionSchema = extensionSchema;
    this.defaultInstance = defaultInstance;
  }

  /** Returns whether the given message is initialized. */
  @Override
  public final boolean isInitialized(Object messageObj) {
    throw CameraMath.failure(messageObj);
  }

  @Override
  public final void makeImmutable(Object message) {
    extensionSchema.getClass();
    UnknownFieldSet unknownFields = ((GeneratedMessageLite) message).unknownFields;
    if (unknownFields.isMutable) {
      unknownFields.isMutable = false;
    }
    ExtensionSchema sharedSchema = Constants2.INSTANCE;
    throw CameraMath.failure(message);
  }

  @Override
  public final void mergeFromBytes(
      Object message, byte[] buffer, int position, int limit, ExtensionRegistryLite extensionRegistry) {
    GeneratedMessageLite generatedMessage = (GeneratedMessageLite) message;
    // The shared default set is swapped for a fresh one before any merge, so the shared
    // DEFAULT_INSTANCE is never written into.
    if (generatedMessage.unknownFields == UnknownFieldSet.DEFAULT_INSTANCE) {
      generatedMessage.unknownFields = UnknownFieldSet.newInstance();
    }
    throw CameraMath.failure(message);
  }

  @Override
  public final boolean isEqual(GeneratedMessageLite message, GeneratedMessageLite other) {
    // Equality depends only on the unknown-field sets; no other field of either message is
    // compared.
    if (!message.unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  /** Writes out the contents of the message to the writer. */
  @Override
  public final void writeTo(Object message, ConfigQuery output) {
    throw CameraMath.failure(message);
  }

  @Override
  public final int computeHash(GeneratedMessageLite message) {
    // The hash uses only the unknown-field set, which keeps it consistent with isEqual.
    return message.unknownFields.hashCode();
  }

  @Override
  public final int getSerializedSize(GeneratedMessageLite message) {
    UnknownFieldSet instance = message.unknownFields;
    int serializedSize = instance.memoizedSerializedSize;
    // A value of -1 means the size has not been computed yet; the total is stored in
    // memoizedSerializedSize so later calls return it directly.
    if (serializedSize == -1) {
      int total = 0;
      for (int index = 0; index < instance.count; index++) {
        // A tag holds the field number shifted left three bits above the wire type, so >>> 3 drops
        // the wire type.
        int fieldNumber = instance.tags[index] >>> 3;
        ByteData data = (ByteData) instance.values[index];
        int itemTagSize = CodedOutput.uint32Size(8);
        int typeIdTagSize = CodedOutput.uint32Size(16);
        int typeIdSize = CodedOutput.uint32Size(fieldNumber) + typeIdTagSize;
        int messageTagSize = CodedOutput.uint32Size(24);
        int length = data.size();
        // Each entry adds the first tag size twice, the type-id tag plus the field-number varint,
        // and SizeMath.combine of the data length with the third tag size. For example, tags 8, 16
        // and 24 each fit in one varint byte, and field 5 also takes one byte, giving 1 + 1 + 2 +
        // combine(len, len, 1).
        total += itemTagSize + itemTagSize + typeIdSize + SizeMath.combine(length, length, messageTagSize);
      }
      instance.memoizedSerializedSize = total;
      return total;
    }
    return serializedSize;
  }

  @Override
  public final GeneratedMessageLite newInstance() {
    MessageLite instance = defaultInstance;
    if (instance instanceof GeneratedMessageLite) {
      // For the message classes in this package, dynamicMethod(4) reaches their case 3 and returns
      // a new empty message.
      return (GeneratedMessageLite) ((GeneratedMessageLite) instance).dynamicMethod(4);
    }
    // Otherwise dynamicMethod(5), the builder case in these classes, supplies a builder, and
    // buildPartial on it gives the new message.
    return ((MessageBuilder) ((GeneratedMessageLite) instance).dynamicMethod(5)).buildPartial();
  }

  @Override
  public final void mergeFrom(Object to, Object from) {
    // Merging from into to is left entirely to UnsafeUtil.mergeUnknownFields.
    UnsafeUtil.mergeUnknownFields(to, from);
  }
}
