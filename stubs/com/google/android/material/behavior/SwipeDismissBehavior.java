// Stand-in for Material SwipeDismissBehavior, obfuscated members (outside code): d is the swipe direction, r(View) canSwipeDismissView.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int d = 2;

    public boolean r(View view) {
        return true;
    }
}
