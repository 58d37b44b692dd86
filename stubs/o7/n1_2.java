// Stand-in for a Firebase measurement scheduled task, obfuscated name (outside code): c cancels it.
package o7;

public class n1_2 {
    public boolean cancelled;

    public void c() {
        cancelled = true;
    }
}
