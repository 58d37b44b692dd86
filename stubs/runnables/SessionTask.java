// Stand-in for a CameraX capture-session task, renamed (outside code): completes the future when run.
package runnables;

public class SessionTask implements Runnable {
    public final int kind;
    public final Object session;
    public final futures.FutureCompleter completer;

    public SessionTask(int kind, Object session, futures.FutureCompleter completer) {
        this.kind = kind;
        this.session = session;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
