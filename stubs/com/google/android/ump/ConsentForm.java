// Stand-in for the UMP ConsentForm (outside code): there is no consent service, so showing the
// form dismisses it at once with no error.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        if (listener != null) {
            listener.onConsentFormDismissed(null);
        }
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(Object formError);
    }
}
