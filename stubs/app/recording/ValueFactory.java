// Stand-in for a datatransport value provider under a renamed package (outside code).
package app.recording;

public class ValueFactory {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }
}
