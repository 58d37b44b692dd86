// Stand-in for a Dagger/datatransport value factory, renamed (outside code).
package helpers;

public class ValueHolder {
    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
