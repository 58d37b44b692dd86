// Stand-in for a Firebase measurement trigger, obfuscated name (outside code): c cancels it.
package o7;

public class n_2 {
    public boolean cancelled;

    public void c() {
        cancelled = true;
    }
}
