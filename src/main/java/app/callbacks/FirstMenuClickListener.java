/*
 * Handles taps on FirstActivity's controls, and mode picks the behaviour; every mode first plays
 * the activity's fade-in animation on the tapped view. Mode 1 also opens a popup built from the
 * navigation menu, whose item clicks go to a MenuItemClickListener of kind 2. Mode 2 and any value
 * other than 0 and 1 store a pending screen name on the activity. They open it through
 * openPendingScreen when LaunchGate reports ready, and otherwise ask LaunchGate to show.
 */
package app.callbacks;

import android.view.View;
import android.widget.PopupMenu;

import app.launch.LaunchGate;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.FirstActivity;

public final class FirstMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final FirstActivity activity;

    public FirstMenuClickListener(FirstActivity firstActivity, int i) {
        this.mode = i;
        this.activity = firstActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View v) {
        FirstActivity firstActivity = this.activity;
        switch (this.mode) {
            case 0:
                v.startAnimation(firstActivity.fadeInAnimation);
                return;
            case 1:
                v.startAnimation(firstActivity.fadeInAnimation);
                PopupMenu popupMenu = new PopupMenu(firstActivity, v);
                popupMenu.getMenuInflater().inflate(R.menu.navigation_menu, popupMenu.getMenu());
                // The item handler receives this listener, which gives it the same activity
                // reference.
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this, 2));
                popupMenu.show();
                return;
            case 2:
                v.startAnimation(firstActivity.fadeInAnimation);
                // The name is stored before the readiness check, so it is set whether the screen
                // opens now or LaunchGate is shown instead.
                firstActivity.pendingAction = "DigitalSpeed";
                if (LaunchGate.isReady()) {
                    firstActivity.openPendingScreen();
                    return;
                }
                // A failure to show the gate is ignored, and the click then does nothing further.
                try {
                    LaunchGate.show();
                } catch (Exception e) {
                }
                int launchCount = FirstActivity.digitalLaunched;
                return;
            // Every mode other than 0, 1 and 2 lands here and targets the MapDirection screen,
            // following the same gate rule as mode 2.
            default:
                v.startAnimation(firstActivity.fadeInAnimation);
                firstActivity.pendingAction = "MapDirection";
                if (LaunchGate.isReady()) {
                    firstActivity.openPendingScreen();
                    return;
                }
                try {
                    LaunchGate.show();
                } catch (Exception e2) {
                }
                int launchCount2 = FirstActivity.digitalLaunched;
                return;
        }
    }
}
