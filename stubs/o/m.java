// Stand-in for the AppCompat MenuBuilder, obfuscated name (outside code): w/v stop and restart
// dispatching item changes.
package o;

public class m {
    public boolean changesStopped;

    public void w() {
        changesStopped = true;
    }

    public void v() {
        changesStopped = false;
    }
}
