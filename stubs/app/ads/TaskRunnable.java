// Stand-in for the Volley response delivery runnable, renamed (outside code): it hands the
// payload to a target that is a Consumer-like Runnable owner.
package app.ads;

public class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
