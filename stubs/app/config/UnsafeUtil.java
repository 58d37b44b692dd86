// Stand-in for the protobuf-lite SchemaUtil unknown-field merge, renamed (outside code).
package app.config;

public final class UnsafeUtil {
    private UnsafeUtil() {
    }

    /** Appends the unknown fields of from to those of to. */
    public static void mergeUnknownFields(Object to, Object from) {
        LiteMessage target = (LiteMessage) to;
        UnknownFieldSet source = ((LiteMessage) from).unknownFields;
        if (source == null || source.count == 0) {
            return;
        }
        if (target.unknownFields == UnknownFieldSet.DEFAULT_INSTANCE) {
            target.unknownFields = UnknownFieldSet.newInstance();
        }
        for (int i = 0; i < source.count; i++) {
            target.unknownFields.storeField(source.tags[i], source.objects[i]);
        }
    }
}
