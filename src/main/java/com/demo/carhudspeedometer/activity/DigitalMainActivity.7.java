package com.demo.carhudspeedometer.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import anim.PanelRevealRunnable;
import app.callbacks.ActionRunnable;
import app.callbacks.BatteryDialogClickListener;
import app.callbacks.LocationPermissionActivity;
import app.callbacks.PurchaseListener;
import app.callbacks.TaskDispatcher;
import app.callbacks.TelemetryReceiver;
import app.callbacks.WebSessionHelper;
import app.callbacks.WrappedDrawable;
import app.car.GuidanceInfo;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.facebook.appevents.m;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import drawables.DrawableLoader;
import app.util.FontLoader;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Locale;
import lifecycle.MapViewDelegate;
import maps.MapController;
import app.navigation.MapState;
import results.ResultLauncher;
import routes.RouteResultCallback;
import app.maps.ActionDelegate;
import settings.SettingsStore;

public class DigitalMainActivity extends LocationPermissionActivity {

    public final ActionDelegate dataCache = new ActionDelegate(25);
    public float currentSpeed = 0.0F;
    public LatLng currentLatLng;
    public Runnable pendingRunnable;
    public boolean orientationLocked = false;
    public int lockedOrientation = 13;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ActionRunnable alertRunnable = new ActionRunnable(this,2);
    public int backgroundResId = 2131230918;

    public FrameLayout adView;
    public int counterO = 0;

    public boolean alertsActive = false;

    public static int refreshRequest;

    public static LinearLayout infoPanelC;
    public static LinearLayout infoPanelG;
    public static LinearLayout infoPanelE;
    public static LinearLayout infoPanelD;
    public ImageView iconT1;
    public ImageView iconU1;
    public Button actionButton;

    public final IdentityHashMap originalParams = new IdentityHashMap<>();
    public final TelemetryReceiver sensorReceiver = new TelemetryReceiver(this,1);
    public final TelemetryReceiver displayReceiver = new TelemetryReceiver(this,2);

    public static volatile int digitalModeActive;
    public static volatile int digiSpeedActive;
    public static volatile int blinkPhase;
    public static int activeNavigationCount;
    public static volatile int alertStateD;

    public static volatile int openMapRequest;
    public static volatile int colorIndexI;
    public static volatile int colorIndexJJ;
    public static volatile int colorIndexN2;
    public static volatile int colorIndexO2;
    public static volatile int colorIndexY2;
    public static volatile int foregroundState = 0;
    public static int speedLimitC;
    public static int displayMode;
    public static TextView destinationLabel;
    public static ImageView destinationArrow;
    public static ImageView destinationIcon;
    public static RelativeLayout backgroundLayout;

    public int layoutIndex;
    public MapController mapController;
    public PowerManager.WakeLock screenWakeLock;
    public PowerManager.WakeLock cpuWakeLock;
    public PowerManager.WakeLock dimWakeLock;
    public PowerManager.WakeLock keepAliveWakeLock;
    public PowerManager.WakeLock displayWakeLock;
    public MapView mapView;
    public SettingsStore settingsStore;
    public MapState alertState;
    public Float savedFloat;
    public RelativeLayout overlayLayout;
    public CountDownTimer countDownTimer;
    public LatLng selectedLatLng = null;
    public final m appEvents = new m(22);
    public int indexH0;
    public final ArrayList listItems;
    public final ResultLauncher resultLauncher;
    public boolean dialogDismissed;

    @Override
    public final void onResume() {
        // alertsActive tracks whether the landscape layout is applied, so the layout and
        // background are rebuilt only when the orientation differs from the last applied one.
        boolean isLand = getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        if (alertsActive != isLand) {
            applyLandscapeLayout();
            applyBackground();
        }
        
        startGpsIfReady();

        // When guidance is ready the icon shows whether any navigation is active; infoPanelD is
        // removed from layout in landscape but keeps its space in portrait.
        if (GuidanceInfo.ready) {
            digitalModeActive = 1;
            if (activeNavigationCount > 0) {
                iconU1.setImageResource(2131230865);
            } else {
                iconU1.setImageResource(2131230866);
            }
            if (alertsActive) {
                infoPanelD.setVisibility(View.GONE);
            } else {
                infoPanelD.setVisibility(View.INVISIBLE);
            }
        } else {
            iconU1.setImageResource(2131230864);
            infoPanelD.setVisibility(View.VISIBLE);
        }

        // One-shot request: the flag is cleared before the dialog is shown, so each request shows
        // the dialog once.
        if (alertStateD > 0) {
            alertStateD = 0;
            String lang = Locale.getDefault().getLanguage();
            showPremiumDialog(lang);
        }

        colorIndexO2 = 0;
        colorIndexN2 = 0;

        // One-time smartwatch alerts tip
        if (!((SharedPreferences) settingsStore.prefs).getBoolean("aboutAppTip99", false) && activeNavigationCount > 0) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) settingsStore.editor;
            editor.putBoolean("aboutAppTip99", true);
            editor.commit();
            String lang = Locale.getDefault().getLanguage();
            String title;
            String msg;
            // Languages without a translation fall back to English.
            if (lang.equals("tr")) {
                title = "AKILLI SAAT UYARILARI";
                msg = "Akıllı saatinizde uyarıları görmek için telefonunuzdan saatinize bildirim aktaran uyumlu bir uygulama kullanmanız gerekir. Akıllı saat bağlantısı isteğe bağlıdır; uyarılar ve bildirimler telefonunuzda çalışmaya devam eder.";
            } else if (lang.equals("de")) {
                title = "SMARTWATCH-WARNUNGEN";
                msg = "Um Warnungen auf Ihrer Smartwatch zu sehen, benötigen Sie eine kompatible App, die Benachrichtigungen von Ihrem Telefon an Ihre Uhr weiterleitet. Die Smartwatch-Verbindung ist optional; Warnungen und Benachrichtigungen funktionieren weiterhin auf Ihrem Telefon.";
            } else if (lang.equals("es")) {
                title = "ALERTAS EN SMARTWATCH";
                msg = "Para ver las alertas en su reloj inteligente, necesita una aplicación compatible que envíe las notificaciones desde su teléfono al reloj. La conexión con el reloj inteligente es opcional; las alertas y notificaciones seguirán funcionando en su teléfono.";
            } else if (lang.equals("fr")) {
                title = "ALERTES SUR MONTRE CONNECTÉE";
                msg = "Pour voir les alertes sur votre montre connectée, vous devez utiliser une application compatible qui transmet les notifications de votre téléphone à votre montre. La connexion à la montre est facultative ; les alertes et notifications continueront de fonctionner sur votre téléphone.";
            } else if (lang.equals("it")) {
                title = "AVVISI SU SMARTWATCH";
                msg = "Per visualizzare gli avvisi sullo smartwatch, è necessaria un’app compatibile che inoltri le notifiche dal telefono all’orologio. La connessione dello smartwatch è facoltativa; avvisi e notifiche continueranno a funzionare sul telefono.";
            } else if (lang.equals("pt")) {
                title = "ALERTAS NO SMARTWATCH";
                msg = "Para receber alertas no seu smartwatch, você precisa de um aplicativo compatível que encaminhe as notificações do celular para o relógio. A conexão com o smartwatch é opcional; os alertas e as notificações continuarão funcionando no celular.";
            } else {
                title = "SMARTWATCH ALERTS";
                msg = "To see alerts on your smartwatch, you need a compatible app that forwards notifications from your phone to your watch. Smartwatch connection is optional; alerts and notifications will continue to work on your phone.";
            }
            View dlgView = getLayoutInflater().inflate(2131624066, null);
            TextView dlgTitle = dlgView.findViewById(2131428481);
            TextView dlgMsg = dlgView.findViewById(2131428477);
            dlgTitle.setText(title);
            dlgMsg.setText(msg);
            dlgTitle.setTextSize(13.0f);
            dlgMsg.setTextSize(13.0f);
            Typeface dlgFont = FontLoader.load(this, 2131296310);
            dlgTitle.setTypeface(dlgFont);
            dlgMsg.setTypeface(dlgFont);
            LinearLayout root = (LinearLayout) dlgView;
            LinearLayout btnRow = new LinearLayout(this);
            btnRow.setOrientation(LinearLayout.HORIZONTAL);
            int topPad = dpToPx(14);
            btnRow.setPadding(0, topPad, 0, 0);

            // Three buttons of zero width and weight 1 share the row equally; only the first two
            // get a right margin, so no gap is left after the last one.
            Button[] btns = new Button[3];
            String[] labels = new String[]{"Wear-1", "Wear-2", "W-OS"};
            int[] colors = new int[]{0xFF1DB954, 0xFF2196F3, 0xFFFF9800};
            int minH = dpToPx(46);
            int margin = dpToPx(8);
            for (int i = 0; i < 3; i++) {
                btns[i] = new Button(this);
                btns[i].setText(labels[i]);
                btns[i].setAllCaps(false);
                btns[i].setTextColor(0xFFFFFFFF);
                btns[i].setBackgroundColor(colors[i]);
                btns[i].setTextSize(12f);
                btns[i].setTypeface(dlgFont);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, minH, 1f);
                if (i < 2) lp.rightMargin = margin;
                btnRow.addView(btns[i], lp);
            }
            root.addView(btnRow);

            // The listeners need the dialog so they can close it, which is why the dialog is
            // created before they are attached.
            AlertDialog dialog = new AlertDialog.Builder(this).setView(dlgView).create();
            btns[0].setOnClickListener(new BatteryDialogClickListener(this, dialog, 4));
            btns[1].setOnClickListener(new BatteryDialogClickListener(this, dialog, 5));
            btns[2].setOnClickListener(new BatteryDialogClickListener(this, dialog, 6));
            dialog.show();
            // The window is styled after show(); the null check covers a dialog without a window.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setDimAmount(0.6f);
            }
        }
        if (mapView != null) {
            mapView.d();
        }

        // A destination title is shown only while alertState is enabled and has a title; otherwise
        // a localized placeholder is shown and the arrow is removed.
        if (alertState.enabled && alertState.title != null) {
            destinationLabel.setText(alertState.title);
            destinationArrow.setVisibility(View.VISIBLE);
            destinationIcon.setImageResource(2131230863);
        } else {
            String lang = Locale.getDefault().getLanguage();
            if (lang.equals("tr")) {
                destinationLabel.setText("Varış noktası ➤");
            } else if (lang.equals("de")) {
                destinationLabel.setText("Ziel ➤");
            } else if (lang.equals("es")) {
                destinationLabel.setText("Destino ➤");
            } else if (lang.equals("it")) {
                destinationLabel.setText("Destinazione ➤");
            } else if (lang.equals("fr")) {
                destinationLabel.setText("Destination ➤");
            } else if (lang.equals("pt")) {
                destinationLabel.setText("Destino ➤");
            } else {
                destinationLabel.setText("Destination ➤");
            }
            destinationArrow.setVisibility(View.GONE);
        }

        settingsStore.refresh();

        // One-shot request: cleared before the map screen starts so that returning here does not
        // open it again.
        if (openMapRequest > 0) {
            openMapRequest = 0;
            blinkPhase = 1;
            startActivity(new Intent(this, MapMainActivity.class));
        }
        // colorIndexJJ is consumed even when colorIndexI is below 1; in that case no activity is
        // started.
        if (colorIndexJJ > 0) {
            colorIndexJJ = 0;
            if (colorIndexI >= 1) {
                colorIndexI = 0;
                digiSpeedActive = 1;
                startActivity(new Intent(this, DigiSpeedActivity.class));
            }
        }
        colorIndexY2 = 1;
        foregroundState = 0;

        // The info panels and weather banner return only when no DigiSpeed session exists and
        // FirstActivity has not launched digital mode.
        if (DigiSpeedActivity.sessionState < 1) {
            MapController mc = SpeedTextActivity.mapInstance;
            if (FirstActivity.digitalLaunched < 1) {
                infoPanelC.setVisibility(View.VISIBLE);
                infoPanelG.setVisibility(View.VISIBLE);
                infoPanelE.setVisibility(View.VISIBLE);
                showLiveWeatherBanner();
            }
        }

        if (DigiSpeedActivity.sessionState <= 0) {
            MapController mc = SpeedTextActivity.mapInstance;
        } else {
            FirstActivity.digitalLaunched = 0;
            View bottomBar = findViewById(2131428346);
            View centerGroup = findViewById(2131428345);
            View topLabel = findViewById(2131428344);
            View topRow = findViewById(2131428347);
            bottomBar.setVisibility(View.VISIBLE);
            infoPanelC.setVisibility(View.INVISIBLE);
            infoPanelG.setVisibility(View.INVISIBLE);
            infoPanelE.setVisibility(View.INVISIBLE);
            iconT1.setVisibility(View.INVISIBLE);
            iconU1.setVisibility(View.INVISIBLE);
            backgroundResId = 2131230918;
            if (isTablet()) {
                // On tablets the background goes through setBackgroundFromResource, which leaves
                // it unchanged when the drawable cannot be loaded.
                setBackgroundFromResource(2131230918, backgroundLayout);
            } else {
                backgroundLayout.setBackgroundResource(2131230918);
            }
            centerGroup.setAlpha(0f);
            topLabel.setAlpha(0f);
            topLabel.setScaleX(0.92f);
            topLabel.setScaleY(0.92f);
            topRow.setAlpha(0f);
            // getHeight() is 0 if the row has not been laid out yet, and then no offset is
            // applied.
            topRow.setTranslationY(-topRow.getHeight());
            // Posting to bottomBar runs the reveal after the current pass, once the starting
            // alpha, scale and offset are set.
            bottomBar.post(new PanelRevealRunnable(this, bottomBar, topRow, centerGroup, topLabel, 1));
            // The ad container is removed from its parent and dropped, so later code sees adView
            // as null.
            if (adView != null) {
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                adView = null;
            }
            speedLimitC = 1;
        }

        // Cleared after the banner is shown, so one request gives one refresh.
        if (refreshRequest > 0) {
            showLiveWeatherBanner();
            refreshRequest = 0;
        }
        checkPremiumStatus();
        updateOverlayVisibility();
        if (dialogDismissed) {
            // Posted to the decor view so it runs after onResume has returned.
            getWindow().getDecorView().post(new ActionRunnable(this,0));
        }
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // While the map delegate exists it writes its own state; before that, any bundle kept from
        // an earlier restore is copied back so the state survives another save.
        if (mapView != null) {
            MapViewDelegate mapViewDelegate = mapView.a;
            if (mapViewDelegate.delegate != null) {
                mapViewDelegate.delegate.onSaveInstanceState(outState);
            } else if (mapViewDelegate.savedState != null) {
                outState.putAll(mapViewDelegate.savedState);
            }
        }
    }

    @Override
    public final void onStart() {
        // Reset on every start; the delayed task runs 5 seconds later on the main thread.
        counterO = 0;
        new Handler(Looper.getMainLooper()).postDelayed((Runnable) new ActionRunnable(this,13), 5000L);
        new Thread(new ActionRunnable(this,14)).start();
        // From API 33 the overload with a flags argument is used; older releases use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.sensorReceiver, new IntentFilter("sensorEvent"), 2);
        } else {
            registerReceiver(this.sensorReceiver, new IntentFilter("sensorEvent"));
        }
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.displayReceiver, new IntentFilter("displayevent"), 2);
        } else {
            registerReceiver(this.displayReceiver, new IntentFilter("displayevent"));
        }
        checkPremiumStatus();
        // The web premium check runs only when a stored session exists, and it runs on
        // WebSessionHelper's executor, off the main thread.
        if (getApplicationContext().getApplicationContext().getSharedPreferences("df_web_premium_v1", 0)
                .contains("session")) {
            Context ctx = getApplicationContext();
            PurchaseListener cb = new PurchaseListener(this, 1);
            Context appCtx = ctx.getApplicationContext();
            Runnable task = new TaskDispatcher(2, appCtx, cb);
            WebSessionHelper.executor.execute(task);
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Builds routes from the last known location to destination; returns silently when destination
     * or location is missing.
     */
    public final void requestRoutes(LatLng destination) {
        if (destination == null) return;
        // Every call takes a new id, even one that then returns for lack of a location; the id
        // travels with the callback.
        int requestId = ++indexH0;
        // A GPS fix is preferred; the network location is the fallback.
        android.location.Location loc = (GpsService.lastLocationRef != null)
                ? GpsService.lastLocationRef : NetworkBaseGpsService.lastLocation;
        if (loc == null) return;
        currentLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
        String lang = Locale.getDefault().getLanguage();
        String msg = "Preparing routes..";
        if (lang.equals("tr")) {
            msg = "Rotalar hazırlanıyor..";
        } else if (lang.equals("de")) {
            msg = "Routen werden vorbereitet..";
        } else if (lang.equals("it")) {
            msg = "Preparazione percorsi..";
        } else if (lang.equals("fr")) {
            msg = "Préparation des itinéraires..";
        } else if (lang.equals("es")) {
            msg = "Preparando rutas..";
        } else if (lang.equals("pt")) {
            msg = "Preparando rotas...";
        }
        // The toast is shown before the request is sent, in the device language or English.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        LatLng start = currentLatLng;
        String errorMsg = getString(2132017377);
        RouteResultCallback callback = new RouteResultCallback(this, requestId, destination, 10);
        dataCache.fetchRoute(start, destination, errorMsg, callback);
    }

    /**
     * Cancels the pending alert and action and unlocks orientation; the saved orientation is set
     * again only while the activity is still alive.
     */
    public final void restoreOrientation() {
        mainHandler.removeCallbacks(alertRunnable);
        pendingRunnable = null;
        if (orientationLocked) {
            orientationLocked = false;
            if (!isFinishing() && !isDestroyed()) {
                setRequestedOrientation(lockedOrientation);
            }
        }
    }

    /**
     * The action is taken and cleared before it runs, so it runs at most once and later calls do
     * nothing.
     */
    public final void runPendingAction() {
        mainHandler.removeCallbacks(alertRunnable);
        Runnable action = pendingRunnable;
        pendingRunnable = null;
        if (action == null) return;

        if (!isFinishing() && !isDestroyed()) {
            action.run();
        } else {
            orientationLocked = false;
        }
    }

    /**
     * A null drawable leaves the target's current background unchanged.
     */
    public final void setBackgroundFromResource(int resId, View target) {
        Drawable drawable = DrawableLoader.load(this, resId);
        if (drawable != null) {
            target.setBackground(new WrappedDrawable(drawable, 0));
        }
    }
}
