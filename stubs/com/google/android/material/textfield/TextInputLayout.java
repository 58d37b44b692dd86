// Stand-in for the Material TextInputLayout (outside code): a vertical layout around its input
// frame d.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final FrameLayout d;

    public TextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        d = new FrameLayout(context);
        addView(d);
    }
}
