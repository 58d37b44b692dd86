// Stand-in for the protobuf-lite LazyFieldLite, renamed (outside code).
package app.config;

public class LazyField {
}
