// Stand-in for a small library value transformer, renamed (outside code).
package recording;

public class IndexedFactory {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }
}
