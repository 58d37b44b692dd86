// Stand-in for CameraX PreviewView's surface listeners (transformation update, surface released)
// under a renamed package (outside code): it keeps what it was built with.
package app.tasks;

public class SurfaceRunnable implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public SurfaceRunnable(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
