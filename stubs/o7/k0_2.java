// Stand-in for the Firebase measurement worker scheduler, obfuscated name (outside code): O runs
// the task.
package o7;

public class k0_2 {
    public void O(Runnable task) {
        task.run();
    }
}
