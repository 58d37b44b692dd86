// Stand-in for a library runnable that reports a code to a target, renamed (outside code).
package tasks;

public class IndexedTask implements Runnable {
    public final int code;
    public final int kind;
    public final Object target;

    public IndexedTask(int code, int kind, Object target) {
        this.code = code;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
