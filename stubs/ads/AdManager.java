// Stand-in for the Play BillingClient under the name the dashboard keeps it by (outside code).
package ads;

public class AdManager extends app.helpers.AdManager {
    /** The client is connected (the dashboard skips reconnecting then). */
    public boolean isAdFree() {
        return isReady();
    }

    /** The client is connected (the dashboard's name for isReady). */
    public boolean isLoaded() {
        return isReady();
    }

    /** startConnection under the dashboard's name. */
    public void load(a4.b_2 listener) {
        e(listener);
    }
}
