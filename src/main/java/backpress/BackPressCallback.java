package backpress;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back-press handling of the screens that register it; kind says which screen (1 alarm settings,
 * 2 digital speed, 3 main dashboard, 6 speed text). Each closes its screen.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackPressCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
