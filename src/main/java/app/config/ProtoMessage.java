/*
 * Holds a message's fields in a FieldMap and can freeze them, together with any nested messages,
 * through makeImmutable. writeField encodes one field value onto a CodedSizes output according to
 * its FieldType. It writes the tag with the type's wire type, then the value in the matching
 * varint, fixed-width, length-delimited or zigzag form, and brackets groups with start and end
 * tags. Equality and hashing defer to the FieldMap.
 */
package app.config;

import app.io.CodedIOException;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

public final class ProtoMessage {
    public static final int EMPTY_SIZE;
    /**
     * Set once makeImmutable has finished, after which later calls return at once.
     */
    public boolean immutable;
    public final FieldMap fields;

    static {
        EMPTY_SIZE = 0;
        new ProtoMessage(0);
    }

    public ProtoMessage() {
        this.fields = new FieldMap();
    }

    // Creates an instance that is frozen right away.
    public ProtoMessage(int ignored) {
        FieldMap map = new FieldMap();
        this.fields = map;
        makeImmutable();
        // This second call returns immediately because the first one set immutable.
        makeImmutable();
    }

    public static void writeField(CodedSizes out, FieldType descriptor, int number, Object value) throws CodedIOException {
        // Groups carry no length prefix. The encoding is a start-group tag (wire type 3), then the
        // message body, then an end-group tag (wire type 4) with the same field number.
        if (descriptor == FieldType.GROUP) {
            MessageLite group = (MessageLite) value;
            Charset charset = Charsets.UTF_8;
            out.writeTag(number, 3);
            ((GeneratedMessageLite) group).writeTo(out);
            out.writeTag(number, 4);
            return;
        }
        // Every other type writes its tag first, using the wire type stored on the FieldType.
        out.writeTag(number, descriptor.wireType);
        ValueType valueType = ValueType.INT;
        // Cases follow FieldType ordinal order, so reordering that enum changes how every field is
        // encoded.
        switch (descriptor.ordinal()) {
            case 0:
                // Doubles and floats go out as their raw IEEE bits, 8 and 4 bytes wide.
                out.writeFixed64(Double.doubleToRawLongBits(((Double) value).doubleValue()));
                return;
            case 1:
                out.writeFixed32(Float.floatToRawIntBits(((Float) value).floatValue()));
                return;
            case 2:
                // Ordinals 2 and 3 both write the long as a plain varint.
                out.writeInt64((Long) value);
                return;
            case 3:
                out.writeInt64((Long) value);
                return;
            case 4:
                out.writeInt32((Integer) value);
                return;
            case 5:
                out.writeFixed64((Long) value);
                return;
            case 6:
                out.writeFixed32((Integer) value);
                return;
            case 7:
                // A boolean becomes a single 0 or 1 value.
                out.writeBool(((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0);
                return;
            case 8:
                // The same field type accepts either a ByteString or a String.
                if (value instanceof ByteString) {
                    out.writeBytes((ByteString) value);
                } else {
                    out.writeString((String) value);
                }
                return;
            case 9:
                MessageLite lite = (MessageLite) value;
                ((GeneratedMessageLite) lite).writeTo(out);
                return;
            case 10:
                MessageLite lite2 = (MessageLite) value;
                out.getClass();
                GeneratedMessageLite generated = (GeneratedMessageLite) lite2;
                // The serialized size goes first as a varint so a reader knows where the message
                // ends, e.g. a 5-byte body is prefixed with 5.
                int size = generated.getSerializedSize();
                out.writeUInt32(size);
                generated.writeTo(out);
                return;
            case 11:
                if (value instanceof ByteString) {
                    out.writeBytes((ByteString) value);
                } else {
                    // A raw byte array is length-prefixed by hand, e.g. 3 bytes write 3 and then
                    // the bytes.
                    byte[] bytes = (byte[]) value;
                    int byteLength = bytes.length;
                    out.writeUInt32(byteLength);
                    out.writeByteArray(byteLength, bytes);
                }
                return;
            case 12:
                out.writeUInt32((Integer) value);
                return;
            case 13:
                // Enum values may arrive as the enum object or as its number, and both write the
                // number.
                if (value instanceof EnumLite) {
                    out.writeInt32(((EnumLite) value).getNumber());
                } else {
                    out.writeInt32((Integer) value);
                }
                return;
            case 14:
                out.writeFixed32((Integer) value);
                return;
            case 15:
                out.writeFixed64((Long) value);
                return;
            case 16:
                int intValue = (Integer) value;
                // ZigZag maps small negatives to small unsigned values: 1 becomes 2, -1 becomes 1
                // and -2 becomes 3.
                out.writeUInt32((intValue << 1) ^ (intValue >> 31));
                return;
            case 17:
                long longValue = (Long) value;
                // The 64-bit form of the same mapping shifts by 63, so -3 becomes 5.
                out.writeInt64((longValue << 1) ^ (longValue >> 63));
        }
    }

    /**
     * Freezes nested messages first, then swaps the FieldMap's maps for unmodifiable or shared
     * empty ones, and marks this message last. The early return makes repeated calls free.
     */
    public final void makeImmutable() {
        if (this.immutable) {
            return;
        }
        FieldMap fields = this.fields;
        int count = fields.size;
        // Nested messages are visited both by index and through entrySet.
        for (int i = 0; i < count; i++) {
            FieldEntry entry = fields.entryAt(i);
            Object value = entry.value;
            if (value instanceof GeneratedMessageLite) {
                ((GeneratedMessageLite) value).makeImmutable();
            }
        }
        for (Map.Entry entry : fields.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof GeneratedMessageLite) {
                ((GeneratedMessageLite) value).makeImmutable();
            }
        }
        if (!fields.immutable) {
            if (fields.size > 0) {
                FieldEntry entry = fields.entryAt(0);
                entry.key.getClass();
                throw new ClassCastException();
            }
            for (Map.Entry entry : fields.entrySet()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        if (!fields.immutable) {
            // An empty map becomes Collections.EMPTY_MAP and a non-empty one an unmodifiable view,
            // so later puts throw UnsupportedOperationException.
            Map fieldMap = fields.fields;
            if (fieldMap.isEmpty()) {
                fieldMap = Collections.EMPTY_MAP;
            } else {
                fieldMap = Collections.unmodifiableMap(fieldMap);
            }
            fields.fields = fieldMap;

            Map overflowMap = fields.overflowFields;
            if (overflowMap.isEmpty()) {
                overflowMap = Collections.EMPTY_MAP;
            } else {
                overflowMap = Collections.unmodifiableMap(overflowMap);
            }
            fields.overflowFields = overflowMap;
            // Set only after both maps are swapped, so this block runs at most once per FieldMap.
            fields.immutable = true;
        }
        this.immutable = true;
    }

    @Override
    public final Object clone() {
        ProtoMessage m = new ProtoMessage();
        FieldMap fields = this.fields;
        if (fields.size <= 0) {
            for (Map.Entry entry : fields.entrySet()) {
                if (entry.getKey() == null) {
                    Object value = entry.getValue();
                    throw null;
                } else {
                    throw new ClassCastException();
                }
            }
            return m;
        }
        FieldEntry entry = fields.entryAt(0);
        if (entry.key == null) {
            Object value = entry.value;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public final int hashCode() {
        // Hashing the same FieldMap that equals compares keeps hashCode consistent with equals.
        return this.fields.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProtoMessage)) {
            return false;
        }
        ProtoMessage other = (ProtoMessage) object;
        return this.fields.equals(other.fields);
    }
}
