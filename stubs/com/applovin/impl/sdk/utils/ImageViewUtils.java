// Stand-in for the AppLovin SDK ImageViewUtils (outside code): shows a local image's URI; remote
// images are not fetched.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

public final class ImageViewUtils {
    private ImageViewUtils() {
    }

    public static void c(String referer, com.applovin.impl.sdk.l sdk, ImageView view, Uri uri) {
        if (view != null && uri != null && !"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            view.setImageURI(uri);
        }
    }
}
