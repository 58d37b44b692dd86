// Stand-in for an AppLovin SDK dialog handler (outside code): the click closes the dialog.
package com.applovin.impl;

import android.content.DialogInterface;

public class u3_2 {
    public static void a(u3_2 owner, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
