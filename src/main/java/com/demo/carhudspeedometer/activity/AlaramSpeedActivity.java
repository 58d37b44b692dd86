/*
 * Shows a screen for speed-alarm and driver-assistance settings. onCreate styles the system bars
 * and inflates the layout. It builds the settings store, the object kept in both adManager and
 * billingClient, and a countdown timer, then fills the feature texts for the device language. It
 * also picks the alarm icon from static DigitalMainActivity state and wires the speed-limit and
 * sound spinners to stored preferences. onResume checks that same static state again and, when it
 * holds, dims the feature texts and starts endless alpha pulses on their images; stopAnimations,
 * called from onResume and onPause, cancels them through the shared animators and
 * animatingImageViews lists. onNewIntent shows a confirmation dialog for an "alarm" extra only
 * after onCreate has set alarmSettings.locked.
 */
package com.demo.carhudspeedometer.activity;

import D1.f_2;

import backpress.BackPressCallback;

import U.v_2;

import holders.ValueHolder;

import settings.SettingsStore;

import app.adapter.DelegatingAdapter;

import app.maps.ActionDelegate;

import app.navigation.MapState;

import a4.a_2;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ui.WindowStyler;

import com.demo.carhudspeedometer.R;
import com.facebook.appevents.m;
import com.google.firebase.analytics.FirebaseAnalytics;

import d1.G_2;
import d1.r0_2;
import d1.s0_2;
import d1.t0_2;

import f.n_2;

import app.callbacks.CancelClickListener;
import app.callbacks.ConfigListener;
import app.callbacks.ActivityCountdownTimer;
import app.callbacks.ItemSelectedHandler;
import app.callbacks.ActivityClickListener;
import app.callbacks.SpeedLimitSelectionListener;
import app.callbacks.ClickAction2;

import java.util.ArrayList;
import java.util.Locale;

import m6.A0_2;

public class AlaramSpeedActivity extends AppCompatActivity {
    public ImageView ivAlarmSpeed;
    /**
     * Static, so it is shared by every instance and readable from other classes; onCreate sets it
     * to 0 when the alert icon branch is taken and to 1 otherwise.
     */
    public static volatile int recordingState;
    public SettingsStore settings;
    public FrameLayout adContainer;
    public ActivityCountdownTimer countDownTimer;
    /**
     * Starts at 0 for every new instance, so each onCreate starts the countdown and then sets this
     * to 1.
     */
    public int timerState;
    /**
     * builder.a() is assigned to both this field and billingClient in one chained assignment, so
     * the two names refer to the same object.
     */
    public a_2 adManager;
    public a_2 billingClient;
    public final ArrayList<String> sounds = new ArrayList<String>();
    /**
     * Strings, because the adapter matches the stored limit as text; a stored limit not in this
     * list, such as 75, makes ArrayAdapter.getPosition return -1.
     */
    public final String[] speed = {"50",
            "60",
            "70",
            "80",
            "90",
            "100",
            "110",
            "120",
            "130",
            "140",
            "150",
            "160",
            "180",
            "200",
            "220",
            "250",
            "300"};
    public ImageView ivBluetooth;
    public ImageView ice;
    public Animation clickAnimation;
    public MapState alarmSettings;
    public FirebaseAnalytics analytics;
    public final m consumeListener = new m(9);
    /**
     * Same object as consumeListener, not a second instance.
     */
    public final m acknowledgeListener = consumeListener;
    /**
     * Filled in step with animatingImageViews in onResume, one entry per pulsing image, and
     * emptied together in stopAnimations.
     */
    public final ArrayList<ObjectAnimator> animators = new ArrayList<>();
    public final ArrayList<ImageView> animatingImageViews = new ArrayList<>();
    /**
     * Handed to the builder in onCreate before builder.a() creates adManager.
     */
    public final ActionDelegate updateListener = new ActionDelegate(this, 20);

    /**
     * Depth-first search that returns the first ImageView in child order, skipping the three top
     * icons. For example, a row holding a TextView, then ivBluetooth, then another ImageView
     * returns that last ImageView, because the excluded icon yields null and the loop moves on. It
     * returns null for a plain non-image view or when no other image is found.
     */
    public final ImageView findAssociatedImageView(View textView) {
        if (textView instanceof ImageView) {
            ImageView iv = (ImageView) textView;
            if (iv == ivAlarmSpeed || iv == ivBluetooth || iv == ice) return null;

            return iv;
        }
        if (textView instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) textView;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                ImageView found = findAssociatedImageView(child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Cancels every running pulse and then puts each pulsed image back to full alpha, so none
     * stays frozen at a value between 0.2 and 0.7. Clearing both lists means a later call does not
     * touch animators or images from an earlier resume.
     */
    public final void stopAnimations() {
        for (ObjectAnimator animator : animators) animator.cancel();
        animators.clear();
        for (ImageView iv : animatingImageViews) iv.setAlpha(1f);
        animatingImageViews.clear();
    }

    public LinearLayout transparent;
    public TextView text, textlink1, textlink2, textlink3, textlink4, textlink5, textlink6, settingss;
    public Spinner sp, sounds_spinner;
    public RelativeLayout adContainer2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n_2.a(this);
        // system bar appearance: status bar first, then navigation bar
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        v_2 decorController = new v_2(decorView);
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new t0_2(window, decorController) : sdk >= 30 ? new s0_2(window, decorController) : new r0_2(window, decorController)).n(false);
        Window navWindow = getWindow();
        View navDecorView = getWindow().getDecorView();
        v_2 navDecorController = new v_2(navDecorView);
        int navSdk = Build.VERSION.SDK_INT;
        (navSdk >= 35 ? new t0_2(navWindow, navDecorController) : navSdk >= 30 ? new s0_2(navWindow, navDecorController) : new r0_2(navWindow, navDecorController)).m(false);
        // Edge-to-edge styling is applied only on API 29 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowStyler.enableEdgeToEdge(getWindow());
        }
        setContentView(R.layout.alarmspeed);
        View rootView = findViewById(R.id.containerr);
        m insetsListener = new m(10);
        G_2.l(rootView, insetsListener);
        RelativeLayout finalbc = findViewById(R.id.bc);
        RelativeLayout bc2 = findViewById(R.id.transparent);
        LinearLayout iconsLayout = findViewById(R.id.layoutIcons);
        FrameLayout frameContainer = findViewById(R.id.frameContainer);
        ice = findViewById(R.id.ice);
        ivBluetooth = findViewById(R.id.ivBluetooth);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.star_blink);
        alarmSettings = MapState.DEFAULT;
        ivAlarmSpeed = findViewById(R.id.ivAlarmSpeed);
        settings = new SettingsStore(AlaramSpeedActivity.this, 27);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));
        text = findViewById(R.id.text);
        settingss = findViewById(R.id.textlink);
        textlink1 = findViewById(R.id.textlink1);
        textlink2 = findViewById(R.id.textlink2);
        textlink3 = findViewById(R.id.textlink3);
        textlink4 = findViewById(R.id.textlink4);
        textlink5 = findViewById(R.id.textlink5);
        textlink6 = findViewById(R.id.textlink6);
        sounds_spinner = findViewById(R.id.sounds_spinner);
        TextView tv_alarmselected = findViewById(R.id.textviewspinner);
        TextView tv_alarmInfo = findViewById(R.id.textviewgai);
        // The icon's starting visibility comes from the layout; this code only ever makes it
        // visible, never hides it.
        if (settings.isAlarmEnabled()) {
            ivBluetooth.setVisibility(View.VISIBLE);
        }
        transparent = findViewById(R.id.transparentbc);
        TextView setting_string = findViewById(R.id.settingss);
        setting_string.setText(settings.getAlarmLabel());
        adContainer = findViewById(R.id.adContainer);
        adContainer2 = findViewById(R.id.adContainer22);
        ConfigListener configListener = new ConfigListener();
        A0_2.m().r(AlaramSpeedActivity.this, configListener);
        // A lowercase ISO language code such as "de". It is read once and used both for the text
        // branches below and by the speed-limit listener.
        String lang = Locale.getDefault().getLanguage();
        f_2 builder = new f_2(AlaramSpeedActivity.this);
        builder.c = updateListener;
        builder.b = new ValueHolder(5);
        adManager = billingClient = builder.a();

        if (!adManager.w()) {
            adManager.e(
                    new DelegatingAdapter(AlaramSpeedActivity.this, 26)
            );
        }

        countDownTimer = null;
        countDownTimer = new ActivityCountdownTimer(AlaramSpeedActivity.this);
        // Because timerState is 0 on a fresh instance, the timer starts here and onDestroy cancels
        // it.
        if (timerState < 1) {
            countDownTimer.start();
            timerState = 1;
        }
        if (timerState > 1) {
            countDownTimer.cancel();
        }

        // Only these six languages get their own texts; English and any other language fall
        // through to the final branch.
        if (lang.equals("tr")) {
            text.setText("SÜRÜŞ ASİSTANI");
            settingss.setText("Ortalama hız takibi & manuel video kaydı");
            textlink5.setText("Otomatik sürüş video kaydı ve detaylı PDF raporu");
            textlink1.setText("Hız kamerası ve canlı trafik uyarıları");
            textlink2.setText("Ani frenlemeyi otomatik kaydeder");
            textlink3.setText("Anlık sürüş ve stabilite uyarıları");
            textlink4.setText("Kritik olayları ±15 sn ile kanıt olarak kaydeder");
            textlink6.setText("Ekran kapalı kullanım ve tüm hava koşullarına adaptif sürüş");
        } else if (lang.equals("de")) {
            text.setText("FAHRASSISTENZ");
            settingss.setText("Ø-Tempo-Überwachung & manuelle Videos");
            textlink5.setText("Automatische Fahrtvideos & detaillierter PDF-Bericht");
            textlink1.setText("Blitzer- und Live-Verkehrswarnungen");
            textlink2.setText("Erfasst automatisch starkes Bremsen");
            textlink3.setText("Fahr- und Stabilitätswarnungen in Echtzeit");
            textlink4.setText("Erfasst kritische Ereignisse ±15 s als Nachweis");
            textlink6.setText("Nutzung bei ausgeschaltetem Bildschirm und wetterangepasstes Fahren");
        } else if (lang.equals("fr")) {
            text.setText("ASSISTANCE À LA CONDUITE");
            settingss.setText("Suivi de vitesse moyenne et vidéos manuelles");
            textlink5.setText("Enregistrement vidéo automatique et rapport PDF détaillé");
            textlink1.setText("Alertes radar et trafic en temps réel");
            textlink2.setText("Enregistre automatiquement les freinages brusques");
            textlink3.setText("Alertes de conduite et de stabilité en temps réel");
            textlink4.setText("Enregistre les événements critiques ±15 s comme preuve");
            textlink6.setText("Utilisation écran éteint et conduite adaptée à tous les temps");
        } else if (lang.equals("es")) {
            text.setText("ASISTENCIA A LA CONDUCCIÓN");
            settingss.setText("Control de velocidad media y vídeos manuales");
            textlink5.setText("Grabación automática de vídeo e informe PDF detallado");
            textlink1.setText("Alertas de radares y tráfico en tiempo real");
            textlink2.setText("Registra automáticamente frenadas bruscas");
            textlink3.setText("Alertas de conducción y estabilidad en tiempo real");
            textlink4.setText("Registra eventos críticos ±15 s como evidencia");
            textlink6.setText("Uso con pantalla apagada y conducción adaptada a cualquier clima");
        } else if (lang.equals("it")) {
            text.setText("ASSISTENZA ALLA GUIDA");
            settingss.setText("Velocità media e video manuali");
            textlink5.setText("Registrazione video automatica e report PDF dettagliato");
            textlink1.setText("Avvisi autovelox e traffico in tempo reale");
            textlink2.setText("Registra automaticamente le frenate brusche");
            textlink3.setText("Avvisi di guida e stabilità in tempo reale");
            textlink4.setText("Registra eventi critici ±15 s come prova");
            textlink6.setText("Uso a schermo spento e guida adattata a ogni condizione meteo");
        } else if (lang.equals("pt")) {
            text.setText("ASSISTENTE DE DIREÇÃO");
            settingss.setText("Monitoramento da velocidade média e vídeos manuais");
            textlink5.setText("Gravação automática de vídeo e relatório PDF detalhado");
            textlink1.setText("Alertas de radares e trânsito em tempo real");
            textlink2.setText("Registro automático de frenagens bruscas");
            textlink3.setText("Alertas de direção e estabilidade em tempo real");
            textlink4.setText("Grava eventos críticos ±15 s como prova");
            textlink6.setText("Uso com a tela desligada e direção adaptada a qualquer clima");
        } else {
            text.setText("DRIVER ASSISTANCE");
            settingss.setText("Average speed tracking & manual video recording");
            textlink5.setText("Automatic drive video recording & detailed PDF report");
            textlink1.setText("Speed camera and live traffic alerts");
            textlink2.setText("Automatically records hard braking");
            textlink3.setText("Real-time driving & stability alerts");
            textlink4.setText("Records critical events ±15 s as evidence");
            textlink6.setText("Screen-off use and driving adapted to all weather conditions");
        }

        // This is the same condition onResume uses for flicker. Example: alertStateE = 2 with
        // activeNavigationCount = 0 gives google_alert_3 and recordingState 0, while any
        // activeNavigationCount of 1 or more gives google_alert_4 and recordingState 1, whatever
        // alertStateE is.
        if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
            ivAlarmSpeed.setImageResource(R.drawable.google_alert_3);
            recordingState = 0;
            transparent.setAlpha(1f);
            ivAlarmSpeed.setAlpha(1f);
        } else {
            ivAlarmSpeed.setImageResource(R.drawable.google_alert_4);
            recordingState = 1;
            transparent.setAlpha(1f);
            ivAlarmSpeed.setAlpha(1f);
        }
        // One listener class serves all three icons, told apart by the index 0, 1 or 2.
        ivAlarmSpeed.setOnClickListener(new ActivityClickListener(AlaramSpeedActivity.this, 0));
        ivBluetooth.setOnClickListener(new ActivityClickListener(AlaramSpeedActivity.this, 1));
        ice.setOnClickListener(new ActivityClickListener(AlaramSpeedActivity.this, 2));
        // onNewIntent shows its dialog only while this flag is true.
        alarmSettings.locked = true;
        sp = findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.text_view_speedlimit_values_row, speed);
        sp.setAdapter(adapter);
        // The stored int is turned into text so it can match an entry of the speed array.
        sp.setSelection(adapter.getPosition("" + settings.getSpeedLimit()));
        sp.setOnItemSelectedListener(new SpeedLimitSelectionListener(AlaramSpeedActivity.this, lang));
        // The order of these entries fixes the spinner positions 0 to 11, which the stored "Sound"
        // int indexes directly.
        sounds.add("sound_1.mp3");
        sounds.add("sound_2.mp3");
        sounds.add("sound_3.mp3");
        sounds.add("sound_4.mp3");
        sounds.add("sound_5.mp3");
        sounds.add("sound_6.mp3");
        sounds.add("sound_7.mp3");
        sounds.add("sound_8.mp3");
        sounds.add("sound_9.mp3");
        sounds.add("sound_10.mp3");
        sounds.add("sound_11.mp3");
        sounds.add("sound_12.mp3");
        sounds_spinner.setAdapter(
                new ArrayAdapter<>(
                        AlaramSpeedActivity.this,
                        R.layout.text_view_speedlimit_values_row,
                        sounds));
        // With no stored "Sound" value, position 0 (the first sound) is selected; the string round
        // trip through parseInt gives back the same int.
        sounds_spinner.setSelection(Integer.parseInt("" + ((SharedPreferences) settings.preferences).getInt("Sound", 0)));
        sounds_spinner.setOnItemSelectedListener(new ItemSelectedHandler(AlaramSpeedActivity.this, 0));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Stored first, so every getIntent call below reads the new intent's extras and not the
        // one that started the activity.
        setIntent(intent);
        if (getIntent().getExtras() != null && alarmSettings.locked) {
            final String notificationExtraInformation = getIntent().getExtras().getString("alarm");
            if (notificationExtraInformation != null && notificationExtraInformation.equals("clicked")) {
                // Not cancelable, so the dialog closes only through its OK or Cancel button.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.information)).setMessage(getResources().getString(R.string.last_alarm))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.ok),
                                new ClickAction2(this, 0));
                builder.setNegativeButton(getResources().getString(R.string.cancel), new CancelClickListener());
                final AlertDialog alert = builder.create();
                alert.show();
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    public final void onResume() {

        if (DigitalMainActivity.activeNavigationCount < 1) {
            Log.e("INTER", "onResume -> loadInterstitial");
        }


        // The second ad container is hidden while navigation is active; nothing here makes it
        // visible again.
        if (DigitalMainActivity.activeNavigationCount > 0) {
            adContainer2.setVisibility(View.GONE);
        }
        // Set to 1 while the screen is in the foreground and back to 0 in onPause, so other code
        // can tell whether this screen is showing.
        DigitalMainActivity.alarmScreenVisible = 1;
        if (DigitalMainActivity.activeNavigationCount > 0) {
            PowerManager pm = (PowerManager) AlaramSpeedActivity.this.getSystemService(POWER_SERVICE);
            pm.isIgnoringBatteryOptimizations(AlaramSpeedActivity.this.getPackageName());
        }

        // Clears pulses from the previous resume first; without this, each resume would stack
        // another infinite animator on the same image.
        stopAnimations();

        // Checked again on every resume because the static state may have changed since onCreate
        // chose the icon.
        boolean flicker = (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1);

        // settingss is not in the targets below, so it is never dimmed, but it still counts as a
        // neighbour in the container check.
        settingss.setAlpha(1f);

        // Each of the six texts is dimmed to 0.7 during flicker and restored to 1 otherwise,
        // whether or not an image is found for it.
        View[] targets = new View[]{textlink1, textlink2, textlink3, textlink4, textlink5, textlink6};
        for (View tv : targets) {
            // dim the texts while flickering
            float neutral = flicker ? 0.7f : 1f;
            tv.setAlpha(neutral);

            // walk up the containers of the TextView until one holds an image;
            // stop as soon as a container also holds another TextView of this group
            ViewParent parent = tv.getParent();
            ImageView img = null;
            search:
            while (parent instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) parent;
                // A container counts as shared if it is any ancestor of another text, not only its
                // direct parent. Example: if textlink1 and its icon sit in a row, and that row
                // sits in a column that also holds textlink2, the row passes this check and its
                // icon is found. If textlink1 sits straight in that column, the search stops at
                // once with no image.
                for (View other : new View[]{settingss, textlink1, textlink2, textlink3, textlink4, textlink5, textlink6}) {
                    if (other == tv) continue;
                    ViewParent p = other.getParent();
                    while (p instanceof View) {
                        if (p == vg) {
                            break search;
                        }
                        p = p.getParent();
                    }
                }
                img = findAssociatedImageView(vg);
                if (img != null) break;
                parent = vg.getParent();
            }

            // Without an image only the text alpha changes and no animator is created.
            if (img == null) continue;

            // match the image alpha to its text
            img.setAlpha(flicker ? 0.7f : 1f);
            // Outside flicker the image just stays at full alpha and nothing is added to the
            // lists.
            if (!flicker) continue;

            // With REVERSE and infinite repeats, the alpha goes from 0.7 to 0.2 in 700 ms and back
            // in another 700 ms, a 1400 ms cycle that runs until stopAnimations cancels it.
            ObjectAnimator anim = ObjectAnimator.ofFloat(img, "alpha", 0.7f, 0.2f); // partial fade
            anim.setDuration(700);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.setRepeatMode(ObjectAnimator.REVERSE);
            anim.start();
            // Recorded so stopAnimations can cancel it and put its image back to alpha 1.
            animators.add(anim);
            animatingImageViews.add(img);
        }

        super.onResume();
    }

    @Override
    public final void onPause() {
        // Stops the pulses while the screen is hidden; onResume starts them again if the condition
        // still holds.
        stopAnimations();
        DigitalMainActivity.alarmScreenVisible = 0;
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Cancels the timer started in onCreate so it does not keep running after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
