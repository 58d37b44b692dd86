// Stand-in for an AppLovin SDK dialog owner (outside code): it forgets the dismissed dialog.
package com.applovin.impl;

import android.content.DialogInterface;

public class l {
    public DialogInterface dialog;

    public static void b(l owner, DialogInterface dismissed) {
        if (owner.dialog == dismissed) {
            owner.dialog = null;
        }
    }
}
