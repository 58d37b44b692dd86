// Stand-in for the protobuf-lite Internal.EnumLite, renamed (outside code).
package app.config;

public interface EnumLite {
    int getNumber();
}
