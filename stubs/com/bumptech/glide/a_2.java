// Stand-in for Glide under its obfuscated name (outside code): c(View) is Glide.with.
package com.bumptech.glide;

import android.view.View;

public final class a_2 {
    private a_2() {
    }

    public static Glide.RequestManager c(View view) {
        return Glide.with(view);
    }
}
