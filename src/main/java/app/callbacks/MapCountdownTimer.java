/*
 * Drives timed work on the map screen as an Android CountDownTimer whose kind sets both its length
 * and its onFinish action. Kind 0 runs 4000 ms once and then hands control back to
 * DigitalMainActivity. Kind 1 runs 1000 ms and restarts itself, so each second it may bounce back
 * to the dashboard and refreshes the weather panel from DigitalMainActivity's static state. Kind 2
 * runs 15000 ms and every other kind 4000 ms; both restart and load an ad only while no navigation
 * is active. Ticks do nothing, so all work happens in onFinish and a caller must call start()
 * once.
 */
package app.callbacks;

import android.animation.Animator;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bumptech.glide.Glide;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.MapMainActivity;

import java.util.ArrayList;

public final class MapCountdownTimer extends CountDownTimer {
    /**
     * Fixed per timer: 0 is a one-shot 4000 ms return, 1 a 1000 ms weather loop, 2 a 15000 ms ad
     * loop, and any other value a 4000 ms ad loop.
     */
    public final int kind;
    /**
     * Map screen whose views and fields onFinish changes; kind 0 finishes it.
     */
    public final MapMainActivity activity;

    public MapCountdownTimer(MapMainActivity activity, int kind) {
        // The length must be passed to super, so it is picked from kind before the field is set;
        // the tick interval is 1000 ms for every kind.
        super(kind == 1 ? 1000L : kind == 2 ? 15000L : 4000L, 1000L);
        this.kind = kind;
        this.activity = activity;
    }

    private final void onTickIdle(long millisUntilFinished) {
    }

    private final void onTickReserve(long millisUntilFinished) {
    }

    private final void onTickSpare(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0:
                // Kind 0 never calls start(), so it fires only once; it sets the two map-session
                // statics before opening the dashboard and finishing.
                DigitalMainActivity.mapSessionState = 0;
                DigitalMainActivity.mapSessionReturned = 1;
                activity.startActivity(new Intent(activity, DigitalMainActivity.class));
                // The side panels are shown again and the banner requested before finish, while
                // the activity is still alive.
                activity.leftPanel.setVisibility(View.VISIBLE);
                activity.rightPanel.setVisibility(View.VISIBLE);
                activity.showDriverAssistBanner();
                activity.finish();
                break;
            case 1:
                // Returns to the dashboard only when a return is requested and mapReturnLock is 0.
                // The pass does not stop there: the weather refresh and the restart below still
                // run.
                if (DigitalMainActivity.dashboardReturnRequest > 0 && DigitalMainActivity.mapReturnLock == 0) {
                    activity.startActivity(new Intent(activity, DigitalMainActivity.class));
                    activity.finish();
                }
                // The whole weather refresh is skipped while alertStateE is 0 or less; the timer
                // still restarts.
                if (DigitalMainActivity.alertStateE > 0) {
                    MapMainActivity map = activity;
                    // A pending overlay is torn down once: the counter is zeroed, so the next pass
                    // skips this block.
                    if (map.alertCounterD > 0) {
                        map.alertCounterD = 0;
                        map.overlayResetState = 1;
                        ArrayList list = map.overlayAnimators;
                        int len = list.size();
                        // Each animator is cancelled in its own try, so one failure does not leave
                        // later ones running; the list is emptied afterwards either way.
                        for (int i = 0; i < len; i++) {
                            Animator anim = (Animator) list.get(i);
                            try { anim.cancel(); } catch (Throwable e) {
                                // a failing animator must not stop the reset
                            }
                        }
                        list.clear();
                        // The overlay is detached only if its parent is a ViewGroup, and the field
                        // is nulled whatever happens, so later passes do not touch it again.
                        if (map.overlayLayer != null) {
                            try {
                                ViewParent parent = map.overlayLayer.getParent();
                                if (parent instanceof ViewGroup) {
                                    ((ViewGroup) parent).removeView(map.overlayLayer);
                                }
                            } catch (Throwable e) {
                                // the overlay is dropped either way
                            }
                            map.overlayLayer = null;
                        }
                    }
                    activity.indicatorLeft.setVisibility(View.VISIBLE);
                    activity.indicatorRight.setVisibility(View.VISIBLE);
                    // Every icon's pending Glide load, image and tint are cleared first, so an
                    // icon never keeps an old picture or colour while its new load is still
                    // running.
                    Glide.with(activity.leftIcon).clear(activity.leftIcon);
                    Glide.with(activity.centerIcon).clear(activity.centerIcon);
                    Glide.with(activity.rightIcon).clear(activity.rightIcon);
                    Glide.with(activity.extraIcon).clear(activity.extraIcon);
                    activity.leftIcon.setImageDrawable(null);
                    activity.extraIcon.setImageDrawable(null);
                    activity.centerIcon.setImageDrawable(null);
                    activity.rightIcon.setImageDrawable(null);
                    activity.leftIcon.clearColorFilter();
                    activity.centerIcon.clearColorFilter();
                    activity.rightIcon.clearColorFilter();
                    activity.extraIcon.clearColorFilter();
                    // The left icon checks iceWarned, rainWarned, then fogWarned. The first
                    // positive one wins, and the fourth image is the fallback.
                    if (DigitalMainActivity.iceWarned > 0) {
                        Glide.with(activity.leftIcon).clear(activity.leftIcon);

                        Glide.with(activity.leftIcon).load(2131231185).into(activity.leftIcon);
                    } else if (DigitalMainActivity.rainWarned > 0) {
                        Glide.with(activity.leftIcon).clear(activity.leftIcon);

                        Glide.with(activity.leftIcon).load(2131231353).into(activity.leftIcon);
                    } else if (DigitalMainActivity.fogWarned > 0) {
                        Glide.with(activity.leftIcon).clear(activity.leftIcon);

                        Glide.with(activity.leftIcon).load(2131231246).into(activity.leftIcon);
                    } else {

                        Glide.with(activity.leftIcon).clear(activity.leftIcon);

                        Glide.with(activity.leftIcon).load(2131230959).into(activity.leftIcon);
                    }
                    // The other three icons map condition values 1, 2 and 3 onto the same three
                    // images the left icon uses for ice, rain and fog. Any other value, including
                    // 0, gets the fallback image.
                    if (DigitalMainActivity.northWestCondition == 1) {
                        Glide.with(activity.centerIcon).clear(activity.centerIcon);

                        Glide.with(activity.centerIcon).load(2131231185).into(activity.centerIcon);
                    } else if (DigitalMainActivity.northWestCondition == 2) {
                        Glide.with(activity.centerIcon).clear(activity.centerIcon);

                        Glide.with(activity.centerIcon).load(2131231353).into(activity.centerIcon);
                    } else if (DigitalMainActivity.northWestCondition == 3) {
                        Glide.with(activity.centerIcon).clear(activity.centerIcon);

                        Glide.with(activity.centerIcon).load(2131231246).into(activity.centerIcon);
                    } else {

                        Glide.with(activity.centerIcon).clear(activity.centerIcon);

                        Glide.with(activity.centerIcon).load(2131230959).into(activity.centerIcon);
                    }
                    if (DigitalMainActivity.northEastCondition == 1) {
                        Glide.with(activity.rightIcon).clear(activity.rightIcon);

                        Glide.with(activity.rightIcon).load(2131231185).into(activity.rightIcon);
                    } else if (DigitalMainActivity.northEastCondition == 2) {
                        Glide.with(activity.rightIcon).clear(activity.rightIcon);

                        Glide.with(activity.rightIcon).load(2131231353).into(activity.rightIcon);
                    } else if (DigitalMainActivity.northEastCondition == 3) {
                        Glide.with(activity.rightIcon).clear(activity.rightIcon);

                        Glide.with(activity.rightIcon).load(2131231246).into(activity.rightIcon);
                    } else {

                        Glide.with(activity.rightIcon).clear(activity.rightIcon);

                        Glide.with(activity.rightIcon).load(2131230959).into(activity.rightIcon);
                    }
                    if (DigitalMainActivity.southCondition == 1) {
                        Glide.with(activity.extraIcon).clear(activity.extraIcon);

                        Glide.with(activity.extraIcon).load(2131231185).into(activity.extraIcon);
                    } else if (DigitalMainActivity.southCondition == 2) {
                        Glide.with(activity.extraIcon).clear(activity.extraIcon);

                        Glide.with(activity.extraIcon).load(2131231353).into(activity.extraIcon);
                    } else if (DigitalMainActivity.southCondition == 3) {
                        Glide.with(activity.extraIcon).clear(activity.extraIcon);

                        Glide.with(activity.extraIcon).load(2131231246).into(activity.extraIcon);
                    } else {

                        Glide.with(activity.extraIcon).clear(activity.extraIcon);

                        Glide.with(activity.extraIcon).load(2131230959).into(activity.extraIcon);
                    }
                    // Each label copies the current text of a DigitalMainActivity static view, so
                    // the map shows whatever the dashboard last displayed. The pairs follow the
                    // code, not the names: currentTempLabel takes rainVisibilityValue and
                    // northEastTempLabel takes maxLimitValue.
                    activity.currentTempLabel.setText(DigitalMainActivity.rainVisibilityValue.getText());
                    activity.speedLabelTop1.setText(DigitalMainActivity.weatherConditionValue.getText());
                    activity.northWestTempLabel.setText(DigitalMainActivity.temperatureValue.getText());
                    activity.speedLabelTop2.setText(DigitalMainActivity.weatherFeelValue.getText());
                    activity.northEastTempLabel.setText(DigitalMainActivity.maxLimitValue.getText());
                    activity.speedLabelTop3.setText(DigitalMainActivity.semicircleFill.getText());
                    activity.southTempLabel.setText(DigitalMainActivity.sunriseTimeValue.getText());
                    activity.speedLabelTop4.setText(DigitalMainActivity.sunsetTimeValue.getText());
                    activity.currentTempLabel.setText(DigitalMainActivity.rainVisibilityValue.getText());
                    activity.speedLabelTop1.setText(DigitalMainActivity.weatherConditionValue.getText());
                    activity.northWestTempLabel.setText(DigitalMainActivity.temperatureValue.getText());
                    activity.speedLabelTop2.setText(DigitalMainActivity.weatherFeelValue.getText());
                    activity.northEastTempLabel.setText(DigitalMainActivity.maxLimitValue.getText());
                    activity.speedLabelTop3.setText(DigitalMainActivity.semicircleFill.getText());
                    activity.southTempLabel.setText(DigitalMainActivity.sunriseTimeValue.getText());
                    activity.speedLabelTop4.setText(DigitalMainActivity.sunsetTimeValue.getText());
                    // Labels and icons are made visible only after their content has been set.
                    activity.currentTempLabel.setVisibility(View.VISIBLE);
                    activity.speedLabelTop1.setVisibility(View.VISIBLE);
                    activity.northWestTempLabel.setVisibility(View.VISIBLE);
                    activity.speedLabelTop2.setVisibility(View.VISIBLE);
                    activity.northEastTempLabel.setVisibility(View.VISIBLE);
                    activity.speedLabelTop3.setVisibility(View.VISIBLE);
                    activity.southTempLabel.setVisibility(View.VISIBLE);
                    activity.speedLabelTop4.setVisibility(View.VISIBLE);
                    activity.extraIcon.setVisibility(View.VISIBLE);
                    activity.centerIcon.setVisibility(View.VISIBLE);
                    activity.rightIcon.setVisibility(View.VISIBLE);
                    activity.leftIcon.setVisibility(View.VISIBLE);
                }
                // Restarting here turns kind 1 into a loop that repeats about every 1000 ms until
                // the timer is cancelled.
                start();
                break;
            default:
                // Ads load only while activeNavigationCount is below 1; the timer restarts either
                // way, so kind 2 repeats every 15000 ms and other kinds every 4000 ms.
                if (DigitalMainActivity.activeNavigationCount < 1) {
                    int state = MapMainActivity.activeWeatherTab;
                    activity.loadAd();
                }
                start();
                break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Ticks are ignored for every kind.
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
