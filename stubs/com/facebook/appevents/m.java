// Stand-in for an obfuscated multi-role listener class the code calls under this name (outside
// code). Kinds 10, 11 and 20 are window-insets listeners that pad the view by the system bars and
// cutout; kinds 9, 21 and 29 are the billing consume / acknowledge response listeners, which
// have nothing to do here.
package com.facebook.appevents;

import android.view.View;

import app.graphics.EdgeInsets;
import app.insets.InsetsListener;
import app.insets.InsetsSnapshot;

public final class m implements InsetsListener {
    public final int kind;

    public m(int kind) {
        this.kind = kind;
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        EdgeInsets bars = insets.impl.getInsets(135);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return InsetsSnapshot.CONSUMED;
    }
}
