// Stand-in for the Firebase measurement service client, obfuscated name (outside code); a plain
// stand-in: there is no measurement service here.
package o7;

import android.content.ComponentName;

public class h1_2 {
    public Object b;

    public void R(ComponentName component) {
    }

    public void F() {
    }

    public void G() {
    }

    public boolean M() {
        return false;
    }

    public J1_2 W(boolean full) {
        return new J1_2();
    }

    public void U(Runnable task) {
        task.run();
    }
}
