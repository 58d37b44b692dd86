// Stand-in for a CameraX Recorder pending-action holder, obfuscated package (outside code): it
// keeps what it is handed.
package W6;

public class ViewPortConfig {
    public final int kind;
    public final Object owner;
    public final Object completer;
    public final Object request;
    public final boolean flag;

    public ViewPortConfig(int kind, Object owner, Object completer, Object request, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.completer = completer;
        this.request = request;
        this.flag = flag;
    }
}
