package app.ads;

import android.app.Activity;

import app.navigation.SmoothingFilter;

/**
 * Ties a screen to the orientation thread it runs while shown. The screens name the activity
 * owner or activity, and the thread thread or worker; headingFilter smooths the heading.
 */
public final class ThreadOwner {
    public final Activity owner;
    public final Activity activity;
    public Object thread;
    public Object worker;
    public SmoothingFilter headingFilter;

    public ThreadOwner(Activity activity) {
        this.owner = activity;
        this.activity = activity;
    }
}
