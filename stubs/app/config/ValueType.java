// Stand-in for the protobuf-lite WireFormat.JavaType, renamed (outside code).
package app.config;

public enum ValueType {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
