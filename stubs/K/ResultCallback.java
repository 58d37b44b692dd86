// Stand-in for a CameraX futures callback, obfuscated package (outside code): it keeps its kind,
// owner and completer.
package K;

public class ResultCallback {
    public final int kind;
    public final Object owner;
    public final Object completer;

    public ResultCallback(int kind, Object owner, Object completer) {
        this.kind = kind;
        this.owner = owner;
        this.completer = completer;
    }
}
