/*
 * Wraps one BillingPromptController call as a Runnable so it can run later: mode 0 calls
 * showOutcome with the stored index, and any other mode calls queryPrices.
 */
package app.callbacks;

public final class DeferredCall implements Runnable {

    public final int mode;
    public final BillingPromptController owner;
    public final int index;

    public DeferredCall(BillingPromptController owner, int index, int mode) {
        this.mode = mode;
        this.owner = owner;

        this.index = index;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                owner.showOutcome(index);
                break;
            default:
                owner.queryPrices(index);
                break;
        }
    }
}
