/*
 * Wraps a context that can be swapped at runtime. setBaseContext keeps the given context for
 * system services and, when that context is an Activity, for launching activities, while the
 * superclass only ever holds the application context. setBaseContext must run before
 * getSystemService or startActivity, because the constructor leaves all three fields null.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

public final class ActivityContextWrapper extends MutableContextWrapper {
    public Activity activity;
    public Context appContext;
    public Context baseContext;

    public ActivityContextWrapper(Context context) {
        super(context);
    }

    @Override
    public final Object getSystemService(String name) {
        // Answers from the context last given to setBaseContext, not from the application context
        // held by the superclass.
        return this.baseContext.getSystemService(name);
    }

    @Override
    public final void setBaseContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.baseContext = context;
        super.setBaseContext(applicationContext);
    }

    @Override
    public final void startActivity(Intent intent) {
        Activity activity = this.activity;
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs to
            // start an activity. setFlags replaces any flags the intent already carried.
            intent.setFlags(268435456);
            this.appContext.startActivity(intent);
        }
    }
}
