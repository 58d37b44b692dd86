// Stand-in for an AppLovin SDK dialog handler (outside code): the click closes the dialog.
package com.applovin.impl;

import android.content.DialogInterface;
import android.net.Uri;

public class v0_2 {
    public static void b(v0_2 owner, Uri uri, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void d(Uri uri, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void c(v0_2 owner, android.app.Activity activity) {
    }
}
