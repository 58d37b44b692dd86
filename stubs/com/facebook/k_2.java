// Stand-in for the Facebook SDK FacebookSdk statics, obfuscated name (outside code).
package com.facebook;

public final class k_2 {
    private static volatile android.content.Context context;
    private static volatile String applicationId = "0";

    private k_2() {
    }

    /** Sets the application context the SDK uses. */
    public static void init(android.content.Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** getApplicationContext */
    public static android.content.Context a() {
        if (context == null) {
            context = android.app.Application.class.cast(currentApplication());
        }
        return context;
    }

    /** getApplicationId */
    public static String b() {
        return applicationId;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
