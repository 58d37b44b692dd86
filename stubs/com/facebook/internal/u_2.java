// Stand-in for the Facebook SDK Utility, obfuscated name (outside code).
package com.facebook.internal;

import android.content.Context;

public final class u_2 {
    private u_2() {
    }

    /** getAppName: the application's label. */
    public static String j(Context context) {
        if (context == null) {
            return "";
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }
}
