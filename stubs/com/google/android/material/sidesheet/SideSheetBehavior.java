// Stand-in for the Material SideSheetBehavior (outside code): the sheet view it is attached to and
// the state it was last settled to.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference<View> p = new WeakReference<>(null);
    public int state;

    /** Settles the sheet view to the state. */
    public void t(View view, int state, boolean animate) {
        this.state = state;
    }
}
