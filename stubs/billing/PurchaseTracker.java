// Stand-in for the Facebook SDK in-app purchase tracker (outside code).
package billing;

public final class PurchaseTracker {
    public static void startTracking() {
    }
}
