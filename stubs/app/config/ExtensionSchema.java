// Stand-in for the protobuf-lite ExtensionSchemaLite, renamed (outside code).
package app.config;

public class ExtensionSchema {
    public final int kind;

    public ExtensionSchema(int kind) {
        this.kind = kind;
    }
}
