// Stand-in for the protobuf-lite ExtensionRegistryLite, renamed (outside code).
package app.config;

public class ExtensionRegistryLite {
}
