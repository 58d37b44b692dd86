// Stand-in for the protobuf-lite Internal.ProtobufList as bundled by Play Billing, renamed (outside code).
package app.ipc.protocol;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList<E> extends List<E>, RandomAccess {
    ProtoList<E> mutableCopyWithCapacity(int capacity);
}
