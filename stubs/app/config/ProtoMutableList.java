// Stand-in for the protobuf-lite Internal.ProtobufList marker of primitive lists, renamed (outside code).
package app.config;

public interface ProtoMutableList extends FlagList {
}
