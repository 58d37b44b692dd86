// Stand-in for the Facebook Audience Network AdViewParentApi (outside code).
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
