package com.demo.carhudspeedometer.activity;

import animation.PulseAnimationListener;

import app.adapter.DelegatingAdapter;

import app.callbacks.ActionRunnable;
import app.callbacks.BatteryDialogClickListener;
import app.callbacks.DashboardTimer;
import app.callbacks.DismissListener;
import app.callbacks.LocationPermissionActivity;
import app.callbacks.MainClickListener;
import app.callbacks.PaddingSnapshot;
import app.callbacks.PurchaseListener;
import app.callbacks.WebSessionHelper;

import app.car.GuidanceInfo;

import app.config.GoogleSignInHelper;

import app.maps.ActionDelegate;

import app.util.FontLoader;

import ads.AdManager;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.demo.carhudspeedometer.R;
import com.facebook.appevents.m;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Dashboard activity that handles wake locks, the landscape rearrangement of the dashboard, ad
 * slots, and premium and battery prompts.
 */
public class DigitalMainActivity extends LocationPermissionActivity {

    public FrameLayout adFrame;

    /**
     * These are the children indexes of the two ad slots in their shared parent, recorded before
     * landscape merges the slots into adFrame.
     */
    public int firstAdIndex;
    public int secondAdIndex;
    public FrameLayout liveWeatherBanner;

    public ValueAnimator pulseAnimator;

    public boolean orientationLocked = false;

    public int lockedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;

    public PowerManager.WakeLock dialWakeLock;
    public PowerManager.WakeLock compassWakeLock;

    public PowerManager.WakeLock backgroundWakeLock;
    public PowerManager.WakeLock backgroundCpuWakeLock;

    public PowerManager.WakeLock displayWakeLock;
    public PowerManager.WakeLock routeWakeLock;

    public PowerManager.WakeLock screenWakeLock;

    public AlertDialog alertDialog;

    public boolean dialogDismissed;

    public Button actionButton;

    public Location lastLocation;
    public Location previousLocation;

    public LatLng currentLatLng;

    public MapView mapView;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Runnable pendingRunnable;

    public final ActionRunnable alertRunnable =
            new ActionRunnable(this, 2);

    public int attemptCount = 0;

    public boolean alertsActive = false;

    /**
     * Keyed by view identity. Each entry holds the snapshot used to undo the landscape changes for
     * that view.
     */
    public final IdentityHashMap originalParams =
            new IdentityHashMap<>();

    public long lastUpdateTime = 0L;

    public boolean isNavigating = false;

    public long lastCheckTime = 0L;

    public long lastSaveTime = 0L;

    public double distanceTotal = 0.0;


    public FirebaseAnalytics analytics;


    public final ActionDelegate dataCache =
            new ActionDelegate(25);

    public final m eventLogger = new m(22);

   public static volatile int alertIconRes = R.drawable.ic_custom_alert;

    public float currentSpeed = 0f;


    public static float currentSpeedValue;

    public long lastStrobeTime = 0;

    /**
     * Acquires a screen lock that turns the display on and a CPU lock, with no timeouts, then
     * starts the timer. acquire() with no timeout holds each lock until release() is called on
     * that same object.
     */
    public final void acquireWakeLocks() {

        PowerManager pm = (PowerManager)
                getSystemService(POWER_SERVICE);

        dialWakeLock =
                pm.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                PowerManager.ON_AFTER_RELEASE,
                        "MyLock"
                );

        dialWakeLock.acquire();

        compassWakeLock =
                pm.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "MyCpuLock"
                );

        compassWakeLock.acquire();

        new DashboardTimer(this, 5)
                .start();
    }

    /**
     * Same lock pair as acquireWakeLocks, stored in the background fields, with the timer started
     * in another mode.
     */
    public final void acquireBackgroundLocks() {

        PowerManager pm =
                (PowerManager) getSystemService(POWER_SERVICE);

        backgroundWakeLock =
                pm.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                PowerManager.ON_AFTER_RELEASE,
                        "MyLock"
                );

        backgroundWakeLock.acquire();

        backgroundCpuWakeLock =
                pm.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "MyCpuLock"
                );

        backgroundCpuWakeLock.acquire();

        new DashboardTimer(this, 3, (byte) 0)
                .start();
    }

    /**
     * Same lock pair again, stored in the display and route fields.
     */
    public final void acquireServiceLocks() {

        PowerManager pm =
                (PowerManager) getSystemService(POWER_SERVICE);

        displayWakeLock =
                pm.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                PowerManager.ON_AFTER_RELEASE,
                        "MyLock"
                );

        displayWakeLock.acquire();

        routeWakeLock =
                pm.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "MyCpuLock"
                );

        routeWakeLock.acquire();

        new DashboardTimer(this, 4)
                .start();
    }



    public static volatile int blinkPhase;

    public static volatile int colorIndex;

    public static int premiumLevel;

    public static int activeNavigationCount;

    public static volatile int alertState;

 public int counter;

    public boolean adRequested = false;

    public AdManager adController;


    public boolean restartPending;

    /**
     * Rearranges the dashboard for landscape and undoes it for portrait. alertsActive records
     * which layout is applied, so each branch runs only once per orientation change and repeated
     * calls in the same orientation do nothing.
     */
    public final void applyLandscapeLayout() {

        int orientation =
                getResources()
                        .getConfiguration()
                        .orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            if (!alertsActive) {

                alertsActive = true;

                LinearLayout top =
                        (LinearLayout) findViewById(
                                R.id.layoutAltilar
                        );

                LinearLayout leftAlt =
                        (LinearLayout) findViewById(
                                R.id.linearlaoutalt
                        );

                LinearLayout rightAlt =
                        (LinearLayout) findViewById(
                                R.id.linearlayoutalt2
                        );

                // Every view must go through capture() before its params, padding or orientation
                // change, because the portrait branch restores only what was recorded in
                // originalParams.
                capture(top);

                top.setOrientation(
                        LinearLayout.HORIZONTAL
                );

                LinearLayout[] altList =
                        new LinearLayout[]{
                                leftAlt,
                                rightAlt
                        };

                for (LinearLayout alt : altList) {

                    capture(alt);

                    LinearLayout.LayoutParams lp =
                            (LinearLayout.LayoutParams)
                                    alt.getLayoutParams();

                    // Width 0 with weight 1 splits the row evenly between the two columns. This
                    // relies on updateLayoutVisibility setting a weight sum of 2 while
                    // alertsActive is true.
                    lp.width = 0;
                    lp.height =
                            LinearLayout.LayoutParams.WRAP_CONTENT;
                    lp.weight = 1;

                    alt.setLayoutParams(lp);

                    setViewMarginsDp(alt, 3, 0);
                }

                styleSegmentLayout(
                        R.id.layoutTakip
                );

                styleSegmentLayout(
                        R.id.layoutVarisa
                );

                styleSegmentLayout(
                        R.id.layout_Limit
                );

                styleSegmentLayout(
                        R.id.player_progress_container
                );

                View playerProgress =
                        findViewById(
                                R.id.player_progress
                        );

                capture(playerProgress);

                RelativeLayout.LayoutParams pp =
                        (RelativeLayout.LayoutParams)
                                playerProgress.getLayoutParams();

                pp.bottomMargin =
                        dpToPx(6);

                playerProgress.setLayoutParams(pp);

                setViewHeightDp(
                        0,
                        findViewById(
                                R.id.directionLayout
                        )
                );

                setViewHeightDp(
                        62,
                        findViewById(
                                R.id.f_ad_pos_2
                        )
                );

                setViewHeightDp(
                        44,
                        findViewById(
                                2131427556
                        )
                );

                setViewHeightDp(
                        62,
                        findViewById(
                                R.id.ads_container
                        )
                );

                setViewHeightDp(
                        18,
                        findViewById(
                                R.id.txtLimitText
                        )
                );

                int[] iconIds =
                        new int[]{
                                R.id.imgSpeedW,
                                R.id.imgLimitW
                        };

                for (int id : iconIds) {

                    View icon =
                            findViewById(id);

                    capture(icon);

                    ViewGroup.LayoutParams lp =
                            icon.getLayoutParams();

                    lp.width =
                            dpToPx(120);

                    icon.setLayoutParams(lp);
                }

                // Both ad slots are stacked into one frame while in landscape.
                if (adFrame == null) {

                    View ad1 =
                            findViewById(
                                    R.id.f_ad_pos_1
                            );

                    View ad2 =
                            findViewById(
                                    R.id.f_ad_pos_2
                            );

                    // The positions are read before either view is removed, so the portrait branch
                    // can put the views back where they were. Example: if ad1 is child 2 and ad2
                    // is child 3, the frame goes in at 2. On restore, ad1 goes back at 2 and ad2
                    // at 3.
                    LinearLayout parent =
                            (LinearLayout)
                                    ad1.getParent();

                    capture(ad1);
                    capture(ad2);

                    firstAdIndex =
                            parent.indexOfChild(ad1);

                    secondAdIndex =
                            parent.indexOfChild(ad2);

                    // The copy constructor gives the frame its own params object. Changing its
                    // height to 62dp does not touch the params that ad1 carries when captured.
                    LinearLayout.LayoutParams lp =
                            new LinearLayout.LayoutParams(
                                    (LinearLayout.LayoutParams)
                                            ad1.getLayoutParams()
                            );

                    lp.height =
                            dpToPx(62);

                    // Both slots must leave the parent before they are added to adFrame. A view
                    // that already has a parent cannot be added to another one.
                    parent.removeView(ad1);
                    parent.removeView(ad2);

                    adFrame =
                            new FrameLayout(
                                    this
                            );

                    parent.addView(
                            adFrame,
                            firstAdIndex,
                            lp
                    );

                    // -1 is MATCH_PARENT. Both slots overlap, centred in the same frame, at 40dp
                    // and 62dp tall.
                    adFrame.addView(
                            ad1,
                            new FrameLayout.LayoutParams(
                                    -1,
                                    dpToPx(40),
                                    Gravity.CENTER
                            )
                    );

                    adFrame.addView(
                            ad2,
                            new FrameLayout.LayoutParams(
                                    -1,
                                    dpToPx(62),
                                    Gravity.CENTER
                            )
                    );
                }

                View mainSpeed =
                        findViewById(
                                R.id.rlMainSpeed
                        );

                View left =
                        findViewById(
                                R.id.rlLeftDash
                        );

                View right =
                        findViewById(
                                R.id.rlRightDash
                        );

                capture(mainSpeed);
                capture(left);
                capture(right);

                RelativeLayout.LayoutParams lp =
                        (RelativeLayout.LayoutParams)
                                mainSpeed.getLayoutParams();

                // -1 is MATCH_PARENT for both sides. The top and bottom margins (76dp and 8dp)
                // then set how much of the parent height the speed view gets.
                lp.width = -1;
                lp.height = -1;

                lp.addRule(
                        RelativeLayout.ALIGN_PARENT_TOP
                );

                lp.addRule(
                        RelativeLayout.ALIGN_PARENT_BOTTOM
                );

                lp.topMargin =
                        dpToPx(76);

                lp.bottomMargin =
                        dpToPx(8);

                mainSpeed.setLayoutParams(lp);

                // The right panel has a fixed 220dp width. The left panel fills the rest because
                // its end margin is the same 220dp, so the two do not overlap. Change both
                // together.
                int panelWidth =
                        dpToPx(220);

                FrameLayout.LayoutParams leftLp =
                        (FrameLayout.LayoutParams)
                                left.getLayoutParams();

                leftLp.width = -1;
                leftLp.height = -1;

                leftLp.gravity =
                        Gravity.TOP |
                                Gravity.START;

                leftLp.setMarginEnd(
                        panelWidth
                );

                left.setLayoutParams(leftLp);

                FrameLayout.LayoutParams rightLp =
                        (FrameLayout.LayoutParams)
                                right.getLayoutParams();

                rightLp.width =
                        panelWidth;

                rightLp.height = -1;

                rightLp.gravity =
                        Gravity.TOP |
                                Gravity.END;

                right.setLayoutParams(rightLp);

                // Runs after alertsActive is set, so the top row gets the centred, weight-sum-2
                // setup that the weighted columns above expect.
                updateLayoutVisibility();
            }

        } else {

            if (alertsActive) {

                if (adFrame != null) {

                    View ad1 =
                            findViewById(
                                    R.id.f_ad_pos_1
                            );

                    View ad2 =
                            findViewById(
                                    R.id.f_ad_pos_2
                            );

                    // The landscape branch only ever inserts adFrame into a LinearLayout, so this
                    // cast matches where the frame was placed.
                    ViewGroup oldParent =
                            (LinearLayout)
                                    adFrame.getParent();

                    adFrame.removeView(ad1);
                    adFrame.removeView(ad2);

                    // The frame must leave the parent before the slots go back. Otherwise the
                    // saved indices would count the frame as a child and shift by one.
                    oldParent.removeView(adFrame);

                    // The slots get their pre-landscape params from the snapshots. The loop below
                    // sets them again because ad1 and ad2 are also in originalParams.
                    oldParent.addView(
                            ad1,
                            firstAdIndex,
                            copyLayoutParams(
                                    ((PaddingSnapshot)
                                            originalParams.get(ad1))
                                            .layoutParams
                            )
                    );

                    oldParent.addView(
                            ad2,
                            secondAdIndex,
                            copyLayoutParams(
                                    ((PaddingSnapshot)
                                            originalParams.get(ad2))
                                            .layoutParams
                            )
                    );

                    adFrame = null;
                }

                // Restore every view captured before the landscape layout was applied.
                Iterator it =
                        originalParams
                                .entrySet()
                                .iterator();

                while (it.hasNext()) {

                    Map.Entry entry =
                            (Map.Entry) it.next();

                    PaddingSnapshot snapshot =
                            (PaddingSnapshot)
                                    entry.getValue();

                    View view =
                            (View)
                                    entry.getKey();

                    // -1 marks a snapshot with no orientation to restore. Any other value requires
                    // the view to be a LinearLayout, or this cast throws.
                    if (snapshot.orientation != -1) {

                        ((LinearLayout) view)
                                .setOrientation(
                                        snapshot.orientation
                                );
                    }

                    view.setLayoutParams(
                            copyLayoutParams(
                                    snapshot.layoutParams
                            )
                    );

                    view.setPaddingRelative(
                            snapshot.paddingStart,
                            snapshot.paddingTop,
                            snapshot.paddingEnd,
                            snapshot.paddingBottom
                    );
                }

                // Clearing the map drops the view references and lets the next landscape pass
                // capture fresh values instead of mixing in stale ones.
                originalParams.clear();

                alertsActive = false;

                updateLayoutVisibility();
            }
        }
    }

    /**
     * Locks the screen to portrait and runs the action there. A second call is ignored while
     * orientationLocked is true, and so is a call on a finishing or destroyed activity. This
     * method sets the flag and never clears it.
     */
    public final void runInPortrait(Runnable action) {

        if (
                orientationLocked ||
                        isFinishing() ||
                        isDestroyed()
        ) {
            return;
        }

        orientationLocked = true;

        // The orientation requested before the lock is kept in lockedOrientation, so it can be
        // requested again after the action.
        lockedOrientation =
                getRequestedOrientation();

        pendingRunnable = action;

        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        );

        // When isPortrait() reports true, the action waits 1500 ms through alertRunnable.
        // Otherwise runPendingAction runs it at once.
        if (isPortrait()) {

            mainHandler.postDelayed(
                    alertRunnable,
                    1500
            );

        } else {

            runPendingAction();
        }
    }

    /**
     * Syncs the top row with alertsActive and GuidanceInfo.active. It does nothing if either
     * layout is not in the current view hierarchy.
     */
    public final void updateLayoutVisibility() {

        LinearLayout top =
                findViewById(R.id.layoutAltilar);

        LinearLayout rightAlt =
                findViewById(R.id.linearlayoutalt2);

        if (
                top == null ||
                        rightAlt == null
        ) {
            return;
        }

        if (alertsActive) {

            top.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            // A weight sum of 2 matches the two weight-1 columns from the landscape layout. A sum
            // of 0 makes LinearLayout add up the children's own weights instead.
            top.setWeightSum(2f);

        } else {

            top.setGravity(Gravity.TOP | Gravity.START);

            top.setWeightSum(0f);
        }

        // If guidance is off, the right column is shown. If guidance is on, it is GONE in
        // landscape, so its space is freed, and INVISIBLE in portrait, so its space is kept.
        rightAlt.setVisibility(
                GuidanceInfo.active
                        ? (alertsActive ? View.GONE : View.INVISIBLE)
                        : View.VISIBLE
        );
    }

    /**
     * Starts at most one ad load at a time, and none once attemptCount reaches 3 or an ad is
     * already loaded. attemptCount is not changed here.
     */
    public final void showAdIfReady() {

        if (
                adController == null ||
                        adController.isLoaded() ||
                        adRequested ||
                        attemptCount >= 3
        ) {
            return;
        }

        // Set before load() so a second call made while the load is pending returns early.
        adRequested = true;

        adController.load(
                new DelegatingAdapter(this, 29)
        );
    }

    /**
     * Shows a localized prompt asking the user to lift battery restrictions. It returns early only
     * when the package is already exempt. If that check throws, the exception is swallowed and the
     * dialog is still shown.
     */
    public final void showBatteryOptimizationDialog() {

        try {

            PowerManager pm =
                    (PowerManager)
                            getSystemService(Context.POWER_SERVICE);

            if (
                    pm != null &&
                            pm.isIgnoringBatteryOptimizations(
                                    getPackageName()
                            )
            ) {
                return;
            }

        } catch (Exception ignored) { }

        String title;
        String body;
        String btnCancel;
        String btnContinue;

        String lang =
                Locale.getDefault()
                        .getLanguage();

        // Matches bare language codes from Locale.getDefault(). Any language not listed falls back
        // to English.
        if (lang.equals("tr")) {

            title =
                    "PİL OPTİMİZASYONU";

            body =
                    "Uygulamanın arka planda kesintisiz çalışabilmesi için lütfen pil kısıtlamasını kaldırın.";

            btnCancel =
                    "Henüz değil";

            btnContinue =
                    "Devam Et";

        } else if (lang.equals("de")) {

            title =
                    "BATTERIEOPTIMIERUNG";

            body =
                    "Damit die App im Hintergrund ohne Unterbrechung funktioniert, deaktivieren Sie bitte die Akku-Beschränkungen.";

            btnCancel =
                    "Noch nicht";

            btnContinue =
                    "Weiter";

        } else if (lang.equals("es")) {

            title =
                    "OPTIMIZACIÓN DE BATERÍA";

            body =
                    "Para que la app funcione en segundo plano sin interrupciones, desactiva las restricciones de batería.";

            btnCancel =
                    "Todavía no";

            btnContinue =
                    "Continuar";

        } else if (lang.equals("fr")) {

            title =
                    "OPTIMISATION DE LA BATTERIE";

            body =
                    "Pour que l'application fonctionne en arrière-plan sans interruption, veuillez désactiver les restrictions de batterie.";

            btnCancel =
                    "Pas encore";

            btnContinue =
                    "Continuer";

        } else if (lang.equals("it")) {

            title =
                    "OTTIMIZZAZIONE DELLA BATTERIA";

            body =
                    "Per far funzionare l’app in background senza interruzioni, disattiva le restrizioni della batteria.";

            btnCancel =
                    "Non ancora";

            btnContinue =
                    "Continua";

        } else if (lang.equals("pt")) {

            title =
                    "OTIMIZAÇÃO DA BATERIA";

            body =
                    "Para que o aplicativo funcione em segundo plano sem interrupções, desative as restrições de bateria.";

            btnCancel =
                    "Ainda não";

            btnContinue =
                    "Continuar";

        } else {

            title =
                    "BATTERY OPTIMIZATION";

            body =
                    "To keep the app running in the background without interruptions, please disable battery restrictions.";

            btnCancel =
                    "Not yet";

            btnContinue =
                    "Continue";
        }

        LinearLayout parent =
                (LinearLayout)
                        getLayoutInflater()
                                .inflate(
                                        R.layout.layout_battery_dialog,
                                        null
                                );

        TextView txtTitle =
                parent.findViewById(
                        R.id.textBatteryTitle
                );

        TextView txtBody =
                parent.findViewById(
                        R.id.textBatteryBody
                );

        txtTitle.setText(title);

        txtBody.setText(body);

        txtTitle.setTextSize(13f);

        txtBody.setTextSize(13f);

        Typeface tf =
                FontLoader.load(
                        this,
                        R.font.outfit3
                );

        txtTitle.setTypeface(tf);

        txtBody.setTypeface(tf);

        LinearLayout buttonRow =
                new LinearLayout(this);

        buttonRow.setOrientation(
                LinearLayout.HORIZONTAL
        );

        buttonRow.setPadding(
                0,
                dpToPx(14),
                0,
                0
        );

        Button btnCancelView =
                new Button(this);

        btnCancelView.setText(btnCancel);

        btnCancelView.setAllCaps(false);

        // -1 is the ARGB int 0xFFFFFFFF, which is white text.
        btnCancelView.setTextColor(-1);

        btnCancelView.setBackgroundColor(
                0xFF607D8B
        );

        btnCancelView.setTextSize(12f);

        btnCancelView.setTypeface(tf);

        Button btnContinueView =
                new Button(this);

        btnContinueView.setText(
                btnContinue
        );

        btnContinueView.setAllCaps(false);

        btnContinueView.setTextColor(-1);

        btnContinueView.setBackgroundColor(
                0xFF1976D2
        );

        btnContinueView.setTextSize(12f);

        btnContinueView.setTypeface(tf);

        // Each button has width 0 and weight 1, so they split the row evenly. Only the cancel
        // button gets an end margin, which leaves a 10dp gap between them.
        LinearLayout.LayoutParams lp1 =
                new LinearLayout.LayoutParams(
                        0,
                        dpToPx(46),
                        1f
                );

        lp1.rightMargin =
                dpToPx(10);

        LinearLayout.LayoutParams lp2 =
                new LinearLayout.LayoutParams(
                        0,
                        dpToPx(46),
                        1f
                );

        buttonRow.addView(
                btnCancelView,
                lp1
        );

        buttonRow.addView(
                btnContinueView,
                lp2
        );

        parent.addView(buttonRow);

        AlertDialog dialog =
                new AlertDialog
                        .Builder(this)
                        .setView(parent)
                        .create();

        btnContinueView.setOnClickListener(
                new BatteryDialogClickListener(
                        this,
                        dialog,
                        0
                )
        );

        btnCancelView.setOnClickListener(
                new DismissListener(
                        dialog,
                        0
                )
        );

        // The window settings are applied after show(). The transparent background lets the
        // inflated layout's own background show, and the area behind it is dimmed to 60%.
        dialog.show();

        if (dialog.getWindow() != null) {

            dialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(
                                    Color.TRANSPARENT
                            )
                    );

            dialog.getWindow()
                    .setDimAmount(
                            0.6f
                    );
        }
    }

    /**
     * Adds a tappable banner to the top of the content root. It runs only once while
     * liveWeatherBanner is set, and does nothing if the content root cannot be found.
     */
    public final void showLiveWeatherBanner() {

        if (liveWeatherBanner != null) {
            return;
        }

        ViewGroup rootLayout =
                findViewById(
                        android.R.id.content
                );

        if (rootLayout == null) {
            return;
        }

        liveWeatherBanner =
                new FrameLayout(this);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height sized to the content.
        FrameLayout.LayoutParams mainLp =
                new FrameLayout.LayoutParams(
                        -1,
                        -2
                );

        mainLp.gravity =
                Gravity.TOP;

        mainLp.leftMargin =
                dpToPxScaled(1);

        mainLp.rightMargin =
                dpToPxScaled(1);

        mainLp.topMargin =
                dpToPxScaled(40);

        liveWeatherBanner.setLayoutParams(
                mainLp
        );

        liveWeatherBanner.setClickable(true);

        liveWeatherBanner.setFocusable(true);

        // The gradient runs left to right from opaque black to fully transparent.
        GradientDrawable bg =
                new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{
                                0xFF000000,
                                0x00000000
                        }
                );

        bg.setCornerRadius(
                dpToPxScaled(18)
        );

        bg.setStroke(
                dpToPxScaled(1),
                0x33FFFFFF
        );

        liveWeatherBanner.setBackground(
                bg
        );

        liveWeatherBanner.setElevation(
                dpToPxScaled(8)
        );

        LinearLayout content =
                new LinearLayout(this);

        content.setOrientation(
                LinearLayout.HORIZONTAL
        );

        content.setGravity(
                Gravity.CENTER_VERTICAL
        );

        content.setPadding(
                dpToPxScaled(14),
                dpToPxScaled(2),
                dpToPxScaled(14),
                dpToPxScaled(2)
        );

        content.setLayoutParams(
                new FrameLayout.LayoutParams(
                        -1,
                        -1
                )
        );

        TextView chip =
                new TextView(this);

        chip.setText("MAP");

        chip.setTextSize(10f);

        chip.setTypeface(
                chip.getTypeface(),
                Typeface.BOLD
        );

        chip.setTextColor(
                0xFFFFFFFF
        );

        chip.setPadding(
                dpToPxScaled(10),
                dpToPxScaled(6),
                dpToPxScaled(10),
                dpToPxScaled(6)
        );

        GradientDrawable chipBg =
                new GradientDrawable();

        // A radius far larger than the chip's height makes GradientDrawable draw fully rounded
        // ends, a pill shape.
        chipBg.setCornerRadius(
                dpToPxScaled(999)
        );

        chipBg.setColor(
                0xFF2B3752
        );

        chipBg.setStroke(
                dpToPxScaled(1),
                0x44FFFFFF
        );

        chip.setBackground(
                chipBg
        );

        TextView txtTitle =
                new TextView(this);

        String lang =
                Locale.getDefault()
                        .getLanguage();

        if (lang.equals("tr")) {

            txtTitle.setText(
                    "CANLI HAVA DURUMU"
            );

        } else if (lang.equals("de")) {

            txtTitle.setText(
                    "LIVE-WETTER"
            );

        } else if (lang.equals("fr")) {

            txtTitle.setText(
                    "MÉTÉO EN DIRECT"
            );

        } else if (lang.equals("it")) {

            txtTitle.setText(
                    "METEO IN DIRETTA"
            );

        } else if (lang.equals("es")) {

            txtTitle.setText(
                    "CLIMA EN VIVO"
            );

        } else if (lang.equals("pt")) {

            txtTitle.setText(
                    "CLIMA AO VIVO"
            );

        } else {

            txtTitle.setText(
                    "LIVE WEATHER"
            );
        }

        txtTitle.setTextSize(12f);

        txtTitle.setTextColor(
                0xFFFFFFFF
        );

        txtTitle.setTypeface(
                txtTitle.getTypeface(),
                Typeface.BOLD
        );

        LinearLayout.LayoutParams txtLp =
                new LinearLayout.LayoutParams(
                        0,
                        -2,
                        1f
                );

        txtLp.leftMargin =
                dpToPxScaled(12);

        txtTitle.setLayoutParams(
                txtLp
        );

        TextView arrow =
                new TextView(this);

        arrow.setText("›");

        arrow.setTextSize(26f);

        arrow.setTextColor(
                0xCCFFFFFF
        );

        arrow.setPadding(
                dpToPxScaled(6),
                0,
                dpToPxScaled(2),
                0
        );

        content.addView(chip);

        content.addView(txtTitle);

        content.addView(arrow);

        liveWeatherBanner.addView(
                content
        );

        liveWeatherBanner.setOnClickListener(
                new MainClickListener(
                        this,
                        7
                )
        );

        rootLayout.addView(
                liveWeatherBanner
        );

        updateOverlayVisibility();

        // Any earlier animator is cancelled first, so only one pulse ever drives the banner's
        // alpha.
        if (pulseAnimator != null) {

            pulseAnimator.cancel();

            pulseAnimator = null;
        }

        if (liveWeatherBanner != null) {

            liveWeatherBanner.setAlpha(1f);
        }

        // Alpha swings between 0.78 and 1. With a 700 ms duration and REVERSE mode, one full fade
        // out and back takes 1400 ms, repeated without end.
        pulseAnimator =
                ValueAnimator.ofFloat(
                        0.78f,
                        1f
                );

        pulseAnimator.setDuration(700);

        pulseAnimator.setRepeatCount(
                ValueAnimator.INFINITE
        );

        pulseAnimator.setRepeatMode(
                ValueAnimator.REVERSE
        );

        pulseAnimator.setInterpolator(
                new AccelerateDecelerateInterpolator()
        );

        pulseAnimator.addUpdateListener(
                new PulseAnimationListener(
                        this,
                        4
                )
        );

        pulseAnimator.start();
    }

    public Float headingOffset;


    /**
     * Starts Google sign-in with the web client ID from resources. isNavigating blocks overlapping
     * attempts. It is cleared here only when signIn throws, so after a successful start this
     * method returns early until something else resets the flag.
     */
    public final void startGoogleSignIn() {

        if (isNavigating) {
            return;
        }

        int resId =
                getResources()
                        .getIdentifier(
                                "default_web_client_id",
                                "string",
                                getPackageName()
                        );

        // getIdentifier returns 0 when no string resource has that name.
        if (resId == 0) {

            Log.w(
                    "DF_WEB",
                    "Google OAuth not configured"
            );

            return;
        }

        String webClientId =
                getString(resId);

        if (webClientId.isEmpty()) {
            return;
        }

        isNavigating = true;

        try {

            GoogleSignInHelper.signIn(
                    this,
                    webClientId,

                    new PurchaseListener(
                            this,
                            2
                    ),

                    new PurchaseListener(
                            this,
                            3
                    )
            );

        } catch (Exception e) {

            isNavigating = false;

            Log.w(
                    "DF_WEB",
                    "Google sign-in unavailable",
                    e
            );
        }
    }

    public boolean wasPremium = false;

    /**
     * Polls WebSessionHelper and reacts to changes in the premium flag. The grant branch runs on
     * every call that reports premium. The background task runs only on a change from premium to
     * non-premium.
     */
    public final void checkPremiumStatus() {

        boolean currentIsPremium =
                WebSessionHelper
                        .isPremium(
                                getApplicationContext()
                        );

        // This is 1 only on the call that sees a true-to-false change. The first call never sees
        // one, because wasPremium starts false.
        int turnedOffAndNoSub =
                (
                        wasPremium &&
                                !currentIsPremium
                ) ? 1 : 0;

        // wasPremium is updated before the branches, so the same change is never reported twice.
        wasPremium =
                currentIsPremium;

        if (currentIsPremium) {

            dialogDismissed = false;

            if (alertDialog != null) {
                alertDialog.dismiss();
            }

            activeNavigationCount = 1;

            premiumLevel = 1;

            alertState = 1;

            AlaramSpeedActivity.recordingState =
                    1;

        } else if (
                turnedOffAndNoSub == 1 &&
                        !hasOwnSubscription(
                                getApplicationContext()
                        )
        ) {

            // This task runs on a new plain thread, not on mainHandler.
            new Thread(
                    new ActionRunnable(
                            this,
                            5
                    )
            ).start();
        }
    }

    public final void handleActivationIntent(Intent intent) {

        if (
                intent == null ||
                        intent.getData() == null
        ) {
            return;
        }

        Uri data =
                intent.getData();

        if (
                "speedhud"
                        .equalsIgnoreCase(
                                data.getScheme()
                        ) &&

                        "premium"
                                .equalsIgnoreCase(
                                        data.getHost()
                                ) &&

                        "/activate"
                                .equals(
                                        data.getPath()
                                )
        ) {

            // The data is cleared first, so calling this again with the same Intent returns at the
            // null check and does not schedule a second activation.
            intent.setData(null);

            new Handler(
                    Looper.getMainLooper()
            ).postDelayed(
                    new ActionRunnable(
                            this,
                            1
                    ),
                    600
            );
        }
    }

    /**
     * Sizes the showing alertDialog to the screen width minus 24dp, capped at 440dp and never
     * below 1dp. Examples: a 360dp screen gives 336dp, a 600dp screen gives 440dp, and a 20dp
     * screen gives 1dp. It does nothing if no dialog is showing or it has no window.
     */
    public final void resizeActivationDialog() {

        if (
                alertDialog == null ||
                        !alertDialog.isShowing()
        ) {
            return;
        }

        Window window =
                alertDialog.getWindow();

        if (window == null) {
            return;
        }

        window.setBackgroundDrawable(
                new ColorDrawable(
                        Color.TRANSPARENT
                )
        );

        window.setDimAmount(
                0.7f
        );

        window.setGravity(
                Gravity.CENTER
        );

        int screenWidth =

                getResources()
                        .getConfiguration()
                        .screenWidthDp;

        int dialogWidth =
                Math.max(
                        1,
                        Math.min(
                                440,
                                screenWidth - 24
                        )
                );

        // screenWidthDp is in dp, so the result is converted to pixels. The height wraps the
        // content.
        window.setLayout(
                dpToPx(dialogWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

}
