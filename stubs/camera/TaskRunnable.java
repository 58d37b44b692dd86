// Stand-in for a CameraX VideoEncoderSession task under a renamed name (outside code): it keeps
// what it is handed; there is no device encoder to update.
package camera;

public class TaskRunnable implements Runnable {
    public final int kind;
    public final Object session;
    public final Object argument;

    public TaskRunnable(int kind, Object session, Object argument) {
        this.kind = kind;
        this.session = session;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}
