// Stand-in for the Facebook AppEventsLogger implementation (outside code): events are kept in
// memory, nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class l {
    public static final List<String> loggedEvents = new ArrayList<>();
    /** log tag */
    public static final String c = "AppEventsLogger";

    public l(Context context, String applicationId) {
    }

    /** logEvent(name) with a null parameter bundle first. */
    public void d(Bundle params, String name) {
        synchronized (loggedEvents) {
            loggedEvents.add(name);
        }
    }

    /** logEvent(name) with the parameter bundle first. */
    public void g(Bundle params, String name) {
        d(params, name);
    }
}
