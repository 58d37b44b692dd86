// Stand-in for a library run-once holder under an obfuscated name (outside code): the runnable
// still to run, or null once it ran.
package app.activity;

public class PendingRunnable {
    public Runnable runnable;

    public PendingRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
