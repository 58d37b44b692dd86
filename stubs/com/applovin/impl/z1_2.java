// Stand-in for an AppLovin SDK view controller, obfuscated name (outside code); a plain stand-in
// that keeps the last clicked view.
package com.applovin.impl;

import android.view.View;

public class z1_2 {
    public View lastClicked;

    public static void j(z1_2 owner, View view) {
        owner.lastClicked = view;
    }
}
