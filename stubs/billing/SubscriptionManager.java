// Stand-in for the Facebook SDK in-app purchase logger (outside code).
package billing;

public final class SubscriptionManager {
    public static volatile Object billingService;

    public static void logPurchases(android.content.Context context, java.util.ArrayList<String> purchases, boolean subscription) {
    }
}
