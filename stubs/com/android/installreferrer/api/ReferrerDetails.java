// Stand-in for the Play Install Referrer ReferrerDetails (outside code): a is the raw bundle.
package com.android.installreferrer.api;

import android.os.Bundle;

public class ReferrerDetails {
    public final Bundle a;

    public ReferrerDetails(Bundle bundle) {
        this.a = bundle;
    }
}
