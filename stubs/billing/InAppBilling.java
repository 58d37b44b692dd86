// Stand-in for the Facebook SDK in-app billing reflection bridge (outside code): there is no billing service, so every list is empty.
package billing;

public final class InAppBilling {
    public static final InAppBilling instance = new InAppBilling();

    /**
     * Unlike the SDK, which asks the billing service for the owned in-app purchases, this stub
     * ignores both arguments and always returns an empty list.
     */
    public static java.util.ArrayList<String> getPurchasesInapp(android.content.Context context, Object service) {
        return new java.util.ArrayList<>();
    }

    public Class<?> loadClass(android.content.Context context, String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public java.lang.reflect.Method findMethod(Class<?> cls, String name) {
        for (java.lang.reflect.Method m : cls.getMethods()) {
            if (m.getName().equals(name)) return m;
        }
        return null;
    }

    /**
     * The SDK drops purchases it has already logged recently, but this stub returns the list
     * unchanged, or an empty one for null.
     */
    public java.util.ArrayList<String> filterPurchases(java.util.ArrayList<String> purchases) {
        return purchases == null ? new java.util.ArrayList<>() : purchases;
    }

    public java.util.ArrayList<String> getPurchaseHistoryInapp(android.content.Context context, Object service) {
        return new java.util.ArrayList<>();
    }

    public java.util.ArrayList<String> queryPurchaseHistory(android.content.Context context, Object service, String type) {
        return new java.util.ArrayList<>();
    }
}
