/*
 * Reacts to selections in three ways chosen at construction. Mode 0 stores the chosen position
 * under Sound in the activity's settings and plays a preview clip for it. Mode 1 calls
 * setListSelectionHidden(false) on field c of the p.A0_2 target, but only when the position is
 * valid and c is not null. Any other mode passes the position to the SearchView's q method.
 * Clearing the selection does nothing in any mode.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import app.settings.SettingsStore;

import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;

public final class ItemSelectedHandler implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Object target;

    public ItemSelectedHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                AlaramSpeedActivity activity = (AlaramSpeedActivity) this.target;
                SettingsStore gSpeedLimitController = activity.settings;
                // Concatenating and parsing returns position unchanged, so the stored Sound value
                // is simply the spinner index.
                int selectedSound = Integer.parseInt("" + position);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) gSpeedLimitController.editor;
                editor.putInt("Sound", selectedSound);
                editor.commit();
                // Positions 0 to 10 each play their own resource, and any other position, such as
                // 11 or more, plays the fallback resource.
                if (position == 0) {
                    playAndRelease(activity.getApplicationContext(), 2131951633);
                } else if (position == 1) {
                    playAndRelease(activity.getApplicationContext(), 2131951634);
                } else if (position == 2) {
                    playAndRelease(activity.getApplicationContext(), 2131951635);
                } else if (position == 3) {
                    playAndRelease(activity.getApplicationContext(), 2131951636);
                } else if (position == 4) {
                    playAndRelease(activity.getApplicationContext(), 2131951637);
                } else if (position == 5) {
                    playAndRelease(activity.getApplicationContext(), 2131951638);
                } else if (position == 6) {
                    playAndRelease(activity.getApplicationContext(), 2131951639);
                } else if (position == 7) {
                    playAndRelease(activity.getApplicationContext(), 2131951640);
                } else if (position == 8) {
                    playAndRelease(activity.getApplicationContext(), 2131951641);
                } else if (position == 9) {
                    playAndRelease(activity.getApplicationContext(), 2131951631);
                } else if (position == 10) {
                    playAndRelease(activity.getApplicationContext(), 2131951632);
                } else {
                    playAndRelease(activity.getApplicationContext(), 2131951630);
                }
                break;
            case 1:
                // -1 is AdapterView.INVALID_POSITION, so nothing changes when no row is selected.
                if (position != -1) {
                    p.p0_2 dropDownList = ((p.A0_2) this.target).c;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                    }
                }
                break;
            default:
                ((SearchView) this.target).q(position);
                break;
        }
    }

    /**
     * Creates a new player on each call and releases it from its completion listener, so
     * overlapping previews each play through and then free their own player.
     */
    private static void playAndRelease(Context context, int resId) {
        MediaPlayer player = MediaPlayer.create(context, resId);
        player.setOnCompletionListener(mp -> mp.release());
        player.start();
    }

    private final void onNothingSelectedSound(AdapterView parent) {
    }

    private final void onNothingSelectedPopup(AdapterView parent) {
    }

    private final void onNothingSelectedSearch(AdapterView parent) {
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // The switch has no cases, so no mode reacts when the selection is cleared.
        switch (this.mode) {
        }
    }
}
