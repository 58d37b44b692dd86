/*
 * Handles clicks inside AlaramSpeedActivity, and the mode given at construction picks one of three
 * actions. Before closing the screen, each action writes static flags on DigitalMainActivity that
 * other code reads. Mode 0 plays the click animation and only closes the screen when the settings
 * report enabled: it sets alertStateD and digiSpeedActive to 1 and alarmOpenerMode to 0, then
 * finishes. Any other mode stores aboutAppTip2 as true, clears digiSpeedActive and finishes, and
 * only the default branch also animates the view.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;

import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final AlaramSpeedActivity activity;

    public ActivityClickListener(AlaramSpeedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                view.startAnimation(this.activity.clickAnimation);
                // When the settings check is false, the click only animates and the activity stays
                // open with the flags unchanged.
                if (this.activity.settings.isEnabled()) {
                    DigitalMainActivity.alertStateD = 1;
                    DigitalMainActivity.digiSpeedActive = 1;
                    DigitalMainActivity.alarmOpenerMode = 0;
                    this.activity.finish();
                }
                break;
            case 1:
                {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) this.activity.settings.editor;
                    editor.putBoolean("aboutAppTip2", true);
                    // commit writes synchronously, so the flag is already stored when finish runs.
                    editor.commit();
                    DigitalMainActivity.digiSpeedActive = 0;
                    this.activity.finish();
                    break;
                }
            default:
                {
                    view.startAnimation(this.activity.clickAnimation);
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) this.activity.settings.editor;
                    editor.putBoolean("aboutAppTip2", true);
                    editor.commit();
                    DigitalMainActivity.digiSpeedActive = 0;
                    this.activity.finish();
                    break;
                }
        }
    }
}
