// Stand-in for a Google Mobile Ads debug-menu action (outside code).
package admenu;

public class ActionRunnable {
    public final Runnable action;

    public ActionRunnable(Runnable action) {
        this.action = action;
    }

    public void perform() {
        if (action != null) {
            action.run();
        }
    }
}
