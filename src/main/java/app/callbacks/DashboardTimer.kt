/*
 * A CountDownTimer that runs timed dashboard steps on a DigitalMainActivity, choosing its step by
 * the phase number it was built with. Each constructor fixes the run length, and ticks are always
 * 1000 ms apart. onTick and onFinish both dispatch on phase; most finish handlers take a
 * screen-waking lock and a CPU lock into activity fields, then rewrite static state on
 * DigitalMainActivity, GpsService and AlaramSpeedActivity and refresh views. startDashboard (phase
 * 1) starts a phase-6 timer that refreshDashboard restarts after every run, plus a
 * DelayedRecordTimer. Handlers read and write the iceWarned, rainWarned and fogWarned flags,
 * alertStateE, activeNavigationCount and recordingState, so the order in which phases finish
 * decides what the dashboard shows.
 */
package app.callbacks

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.demo.carhudspeedometer.R
import com.demo.carhudspeedometer.activity.AlaramSpeedActivity
import com.demo.carhudspeedometer.activity.DigitalMainActivity
import com.demo.carhudspeedometer.activity.FirstActivity
import com.demo.carhudspeedometer.activity.MapMainActivity
import com.demo.carhudspeedometer.services.GpsService
import com.demo.carhudspeedometer.services.NetworkBaseGpsService
import com.google.firebase.analytics.FirebaseAnalytics

import app.car.GuidanceInfo
import app.helpers.ServerAddress
import app.util.FontLoader
import app.crash.ExceptionHandler

import java.util.Locale

/**
 * One instance runs one countdown for one phase, and the phase never changes. A phase-6 timer
 * therefore repeats the same refresh each time it restarts itself. Other phases run once unless
 * other code starts them again.
 */
class DashboardTimer : CountDownTimer {
    /**
     * This activity is the target of every handler: wake locks, views, preferences and timers are
     * all read from it or stored on it.
     */
    val activity: DigitalMainActivity
    /**
     * Selects the branch in both onTick and onFinish. Any value outside 0 to 6 goes to the default
     * tick branch and to onDefault.
     */
    val phase: Int

    /**
     * Whatever the phase, this overload always counts down 5000 ms. Built with phase 0, for
     * example, it calls rearmSpeedAlarm after 5 s.
     */
    constructor(activity: DigitalMainActivity, phase: Int, shortRunMarker: Byte) : super(5000L, 1000L) {
        this.activity = activity
        this.phase = phase
    }

    /**
     * The Boolean overload fixes the run at 300 s. startDashboard builds the phase-6 timer this way, and
     * refreshDashboard restarts it, so that timer fires every 5 minutes.
     */
    constructor(activity: DigitalMainActivity, phase: Int, longRunMarker: Boolean) : super(300000L, 1000L) {
        this.activity = activity
        this.phase = phase
    }

    /**
     * The duration comes from durationFor, which has to live in the companion because it runs
     * inside the super-constructor call, before the instance exists. Phase 5 gives 4500 ms and
     * phase 3 gives 8500 ms. A phase-6 timer built here would last 8500 ms, not the 300 s of the
     * Boolean overload.
     */
    constructor(activity: DigitalMainActivity, phase: Int) : super(durationFor(phase), 1000L) {
        this.activity = activity
        this.phase = phase
    }

    private fun onIntervalG(millisUntilFinished: Long) {
    }

    private fun clearAlarmFlagsTick(millisUntilFinished: Long) {
    }

    private fun applyWeatherTick(millisUntilFinished: Long) {
    }

    private fun rearmSpeedAlarmTick(millisUntilFinished: Long) {
    }

    private fun startDashboardTick(millisUntilFinished: Long) {
    }

    private fun handleImpactTick(millisUntilFinished: Long) {
    }

    /** Runs when a phase-6 timer finishes; restarts the same timer at the end. */
    private fun refreshDashboard() {
        val act = activity

        // The two wake locks held in these fields are released before the fields are replaced.
        // Otherwise the old lock objects would stay held with no reference left to release them.
        val s1 = act.getSystemService(Context.POWER_SERVICE) as PowerManager
        act.odometerWakeLock?.let { if (it.isHeld) it.release() }
        act.clockWakeLock?.let { if (it.isHeld) it.release() }
        // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on when acquired, and
        // ON_AFTER_RELEASE keeps it lit for a short time after release. acquire() without a
        // timeout holds the lock until release() is called.
        act.odometerWakeLock = s1.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, "MyLock"
        )
        act.odometerWakeLock.acquire()

        // The partial lock keeps the CPU running even if the screen goes off.
        act.clockWakeLock = s1.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
        act.clockWakeLock.acquire()

        // currentRouteIndex cycles 0, 1, 2. Going from 2 to 3 wraps it to 0 and clears
        // iceWarned, rainWarned and fogWarned together. These are the three flags that
        // choose the iconV1 image in restoreDashboard, clearAlarmFlags and applyWeather.
        DigitalMainActivity.currentRouteIndex++
        if (DigitalMainActivity.currentRouteIndex > 2) {
            DigitalMainActivity.iceWarned = 0
            DigitalMainActivity.rainWarned = 0
            DigitalMainActivity.fogWarned = 0
            DigitalMainActivity.currentRouteIndex = 0
        }

        // backgroundResId is updated along with the visible background, so the activity's record
        // matches what is shown. Tablets go through setBackgroundFromResource, and phones set the
        // resource on overlayLayout directly.
        act.backgroundResId = 2131230934

        if (act.isTablet()) {
            act.setBackgroundFromResource(2131230934, act.overlayLayout)
        } else {
            act.overlayLayout.setBackgroundResource(2131230934)
        }

        // && binds tighter than ||, so this reads: uiResumed positive, or guidance ready, or
        // (faster than 15.0 km/h and navigation active). Speed alone, without active navigation,
        // does not enter.
        if (DigitalMainActivity.uiResumed > 0 ||
            GuidanceInfo.ready ||
            GpsService.currentSpeedKmh > 15.0 && DigitalMainActivity.activeNavigationCount > 0) {
            // showAlert runs once per qualifying cycle, before any dialog or toast from this
            // method.
            DigitalMainActivity.showAlert(act)

            // Non-premium users get the rating dialog and have aboutAppTip100 written. Premium
            // users instead get premiumLevel and alertStateE set to 1.
            if (!act.mapController.isPremium()) {

                // Ask for a rating only once
                if (!act.isFinishing) {
                    // Reached only while the activity is not finishing, because showing a dialog
                    // on a finishing activity can fail for lack of a valid window. This method
                    // only reads asked_once.
                    val prefs = act.getSharedPreferences("df_rate_prefs", Context.MODE_PRIVATE)
                    if (!prefs.getBoolean("asked_once", false)) {
                        val inflater = LayoutInflater.from(act)
                        val dialogView = inflater.inflate(2131624036, null, false)
                        val titleText = dialogView.findViewById<TextView>(2131428480)
                        val yesButton = dialogView.findViewById<Button>(R.id.review_yes)
                        val notYetButton = dialogView.findViewById<Button>(R.id.review_not_yet)
                        // The dialog language comes from the first locale in the resource
                        // configuration, lowercased with Locale.ROOT so the comparison does not
                        // depend on the device locale. A null locale counts as "en". The toast
                        // further down reads Locale.getDefault() instead, so the two can differ.
                        val locale = act.resources.configuration.locales[0]
                        val lang = locale?.language?.lowercase(Locale.ROOT) ?: "en"
                        when (lang) {
                            "tr" -> { titleText.text = "HudPilot'u beğendiniz mi?"; yesButton.text = "Evet"; notYetButton.text = "Henüz değil" }
                            "fr" -> { titleText.text = "HudPilot vous a plu ?"; yesButton.text = "Oui"; notYetButton.text = "Pas encore" }
                            "de" -> { titleText.text = "Hat Ihnen HudPilot gefallen?"; yesButton.text = "Ja"; notYetButton.text = "Noch nicht" }
                            "es" -> { titleText.text = "¿Te ha gustado HudPilot?"; yesButton.text = "Sí"; notYetButton.text = "Todavía no" }
                            "pt" -> { titleText.text = "Gostou do HudPilot?"; yesButton.text = "Sim"; notYetButton.text = "Ainda não" }
                            "it" -> { titleText.text = "Ti è piaciuto HudPilot?"; yesButton.text = "Sì"; notYetButton.text = "Non ancora" }
                            else -> { titleText.text = "Did you like HudPilot?"; yesButton.text = "Yes"; notYetButton.text = "Not yet" }
                        }
                        // A cancelable dialog can be closed with back or by touching outside it,
                        // without either button's listener running.
                        val dialog = AlertDialog.Builder(act)
                            .setView(dialogView)
                            .setCancelable(true)
                            .create()
                        // The same prefs and dialog go to both listeners, so either button can
                        // update the preference file and close this dialog. The integer arguments
                        // are simply passed on.
                        yesButton.setOnClickListener(ReviewDialogListener(prefs, act, dialog, 2))
                        notYetButton.setOnClickListener(ClickAction(3, prefs, dialog))
                        // The show listener is attached before show(), so it runs when this window
                        // first appears.
                        dialog.setOnShowListener(DialogShowListener(dialog))
                        dialog.show()
                    }
                }
                // commit() writes synchronously and returns whether the write succeeded. The flag
                // is written on every qualifying cycle for non-premium users, whether or not the
                // dialog was shown.
                val editor6 = act.mapController.editor as SharedPreferences.Editor
                editor6.putBoolean("aboutAppTip100", true)
                editor6.commit()
            } else {
                DigitalMainActivity.premiumLevel = 1
                DigitalMainActivity.alertStateE = 1
            }

            // Only alertStateE above 0 together with no active navigation changes these two
            // fields. There is no else branch, so otherwise they keep their earlier values, unlike
            // the matching block in onDefault.
            if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
                AlaramSpeedActivity.recordingState = 0
                DigitalMainActivity.unitIndexT = 1
            }

            // The value stored under "country_code" is the default locale's language code, for
            // example "de", not a country code.
            val country = Locale.getDefault().language
            act.analytics = FirebaseAnalytics.getInstance(act.applicationContext)
            val analyticsBundle = Bundle()
            analyticsBundle.putString("country_code", country)
            // GuidanceInfo.ready alone picks the event string: AUTOLONG when ready, PROLONG
            // otherwise. The same string goes to both analytics calls.
            if (GuidanceInfo.ready) {
                act.analytics.a(analyticsBundle, "AUTOLONG")
                val appContext = act.applicationContext
                val fbLogger = com.facebook.appevents.l(appContext, null)
                // The facebook call is guarded by ExceptionHandler.isBlocked, and any Throwable is
                // handed to ExceptionHandler.handle. Without the catch, a throw here would leave
                // onFinish before start() at the end and stop the 5-minute cycle.
                if (!ExceptionHandler.isBlocked(fbLogger)) {
                    try {
                        fbLogger.d(null, "AUTOLONG")
                    } catch (fbEx: Throwable) {
                        ExceptionHandler.handle(fbLogger, fbEx)
                    }
                }
            } else {
                act.analytics.a(analyticsBundle, "PROLONG")
                val appContext = act.applicationContext
                val fbLogger = com.facebook.appevents.l(appContext, null)
                if (!ExceptionHandler.isBlocked(fbLogger)) {
                    try {
                        fbLogger.d(null, "PROLONG")
                    } catch (fbEx: Throwable) {
                        ExceptionHandler.handle(fbLogger, fbEx)
                    }
                }
            }

            val toastLanguage = Locale.getDefault().language
            val toastMsg = when (toastLanguage) {
                "tr" -> "Yol ve hava koşulları güncelleniyor.."
                "de" -> "Straßen- und Wetterbedingungen werden aktualisiert.."
                "it" -> "Aggiornamento condizioni stradali e meteo in corso.."
                "fr" -> "Mise à jour des conditions routières et météo.."
                "es" -> "Actualizando condiciones de la carretera y clima.."
                "pt" -> "Atualizando as condições da estrada e do clima..."
                else -> "Updating road and weather conditions.."
            }
            Toast.makeText(act, toastMsg, Toast.LENGTH_LONG).show()

            // This refresh always takes its position from NetworkBaseGpsService, whereas
            // startDashboard prefers the GPS fix. The three points are computed from the same
            // stored latitude and longitude, with 50.0, 290.0 and 170.0 as third arguments,
            // matching startDashboard.
            act.lastLat = NetworkBaseGpsService.latitude
            act.lastLng = NetworkBaseGpsService.longitude
            DigitalMainActivity.northEastPoint = DigitalMainActivity.computeDestinationPoint(
                act.lastLat, act.lastLng, 50.0
            )

            DigitalMainActivity.northWestPoint = DigitalMainActivity.computeDestinationPoint(
                act.lastLat, act.lastLng, 290.0
            )

            DigitalMainActivity.southPoint = DigitalMainActivity.computeDestinationPoint(
                act.lastLat, act.lastLng, 170.0
            )

            // In each pair, the first ActivityRef is built and dropped, and execute() runs on the
            // second. The executed codes go 3, 0, 1, 2, the same order as in startDashboard.
            ActivityRef(act, 3)
            ActivityRef(act, 3).execute()

            ActivityRef(act, 3)
            ActivityRef(act, 0).execute()

            ActivityRef(act, 3)
            ActivityRef(act, 1).execute()

            ActivityRef(act, 3)
            ActivityRef(act, 2).execute()

            act.acquireWakeLocks()
        }

        // start() sits outside the if, so the timer restarts even when no refresh work ran. Each
        // cycle lasts 300 s because the phase-6 timer is built with the Boolean overload;
        // cancelling it is the only thing that ends the loop, since a cancelled timer never
        // reaches onFinish.
        start()
    }

    /**
     * Phases 4, 5 and 7 get their own durations, and every other phase, including 0 to 3 and 6,
     * gets 8500 ms. For example, a phase-7 timer finishes after 2500 ms and then runs onDefault.
     */
    companion object {
        /** Per-phase countdown duration. */
        private fun durationFor(phase: Int): Long = when {
            phase == 4 -> 15000L
            phase == 5 -> 4500L
            phase == 7 -> 2500L
            else -> 8500L
        }
    }

    /**
     * Each phase maps to exactly one handler. Phase 7 and any negative or larger phase fall to
     * onDefault.
     */
    override fun onFinish() {
        when (phase) {
            0 -> rearmSpeedAlarm()
            1 -> startDashboard()
            2 -> handleImpact()
            3 -> restoreDashboard()
            4 -> clearAlarmFlags()
            5 -> applyWeather()
            6 -> refreshDashboard()
            else -> onDefault()
        }
    }

    /**
     * Ticks arrive every second. Phase 6 consumes alertPending. Phases outside 0 to 6 set launchTimerState
     * to 1 on each tick, and onDefault sets it to 2 at finish.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (phase) {
            0 -> rearmSpeedAlarmTick(millisUntilFinished)
            1 -> startDashboardTick(millisUntilFinished)
            2 -> handleImpactTick(millisUntilFinished)
            3 -> {} // no-op for Phase 3
            4 -> clearAlarmFlagsTick(millisUntilFinished)
            5 -> applyWeatherTick(millisUntilFinished)
            // The flag is cleared before showAlert is called, so each tick shows at most one
            // pending alert. A flag set between ticks waits up to about a second.
            6 -> if (DigitalMainActivity.alertPending) {
                DigitalMainActivity.alertPending = false
                DigitalMainActivity.showAlert(activity)
            }
            else -> activity.launchTimerState = 1
        }
    }

    /**
     * Phase 0: stores a new screen-waking lock and CPU lock in speedWakeLock and textWakeLock,
     * then returns avgAlarmFired to 0 once the delay has passed.
     */
    private fun rearmSpeedAlarm() {
        val s1 = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        activity.speedWakeLock = s1.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, "MyLock"
        )
        activity.speedWakeLock.acquire()

        activity.textWakeLock = s1.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
        activity.textWakeLock.acquire()

        DigitalMainActivity.avgAlarmFired = 0

    }

    /**
     * Phase 1: takes three wake-lock pairs, computes the three points from the latest position,
     * runs the ActivityRef tasks, then starts the 5-minute refresh timer and a DelayedRecordTimer.
     * Both timers are kept on the activity.
     */
    private fun startDashboard() {
        val s1 = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        activity.sensorWakeLock = s1.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, "MyLock"
        )
        activity.sensorWakeLock.acquire()

        activity.mapWakeLock = s1.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
        activity.mapWakeLock.acquire()

        // Prefer the GPS fix, fall back to the network location
        val location = if (GpsService.lastLocationRef != null) {
            GpsService.lastLocationRef
        } else {
            NetworkBaseGpsService.lastLocation
        }
        // Whichever location object was picked above supplies both coordinates, so latitude and
        // longitude always come from the same fix.
        activity.lastLat = location.latitude
        activity.lastLng = location.longitude
        DigitalMainActivity.northEastPoint = DigitalMainActivity.computeDestinationPoint(
            activity.lastLat, activity.lastLng, 50.0
        )

        DigitalMainActivity.northWestPoint = DigitalMainActivity.computeDestinationPoint(
            activity.lastLat, activity.lastLng, 290.0
        )

        DigitalMainActivity.southPoint = DigitalMainActivity.computeDestinationPoint(
            activity.lastLat, activity.lastLng, 170.0
        )

        ActivityRef(activity, 3)
        ActivityRef(activity, 3).execute()

        ActivityRef(activity, 3)
        ActivityRef(activity, 0).execute()

        ActivityRef(activity, 3)
        ActivityRef(activity, 1).execute()

        ActivityRef(activity, 3)
        ActivityRef(activity, 2).execute()

        // getSystemService is called again here, but it returns the PowerManager for the same
        // activity context.
        val s2 = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        activity.altitudeWakeLock = s2.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, "MyLock"
        )
        activity.altitudeWakeLock.acquire()

        activity.tripWakeLock = s2.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
        activity.tripWakeLock.acquire()

        // The Boolean argument only selects the 300 s constructor. activity.countDownTimer is the
        // handle on this self-restarting timer, so cancelling through it is what stops the refresh
        // cycle.
        val phaseTimer = DashboardTimer(activity, 6, false)
        phaseTimer.start()

        activity.countDownTimer = phaseTimer

        activity.acquireWakeLocks()

        val s4 = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        activity.networkWakeLock = s4.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, "MyLock"
        )
        activity.networkWakeLock.acquire()

        activity.screenWakeLock = s4.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
        activity.screenWakeLock.acquire()

        // DelayedRecordTimer receives the PowerManager fetched just above and is kept in
        // countdownTimer2. The pause between this timer's start and its storage is limited to a
        // field write.
        val recordTimer = DelayedRecordTimer(activity, s4)
        recordTimer.start()

        activity.countdownTimer2 = recordTimer

        // A positive recordingState maps alarmIconState to 2, otherwise 3. restoreDashboard, clearAlarmFlags and
        // applyWeather repeat the same mapping.
        if (AlaramSpeedActivity.recordingState > 0) {
            DigitalMainActivity.alarmIconState = 2
        } else {
            DigitalMainActivity.alarmIconState = 3
        }

    }

    /**
     * Phase 2: takes a wake-lock pair. When crashAlarmActive is exactly 1, it plays a sound and
     * shows a two-button collision dialog. In every case it then zeroes impactDetected,
     * currentSpeedValue and speedUnitIndex.
     */
    private fun handleImpact() {
        val s1 = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        activity.accelWakeLock = s1.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, "MyLock"
        )
        activity.accelWakeLock.acquire()

        activity.backgroundWakeLock2 = s1.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
        activity.backgroundWakeLock2.acquire()

        // Collision alert: play a sound and show the emergency call / WhatsApp dialog
        if (DigitalMainActivity.crashAlarmActive == 1) {

            // The player is created once and kept on the activity, so later collision alerts reuse
            // it. A player left in the completed state by an earlier alert plays again from the
            // start when start() is called.
            if (activity.alertPlayer == null) {
                activity.alertPlayer = MediaPlayer.create(activity, 2131951629)
            }

            activity.alertPlayer.start()

            val country = Locale.getDefault().language

            // All three are vals without initializers. Each when branch, including else, assigns
            // all three, which is what lets Kotlin accept their use below.
            val title: String
            val message: String
            val confirmLabel: String
            when (country) {
                "tr" -> {
                    title = "\u00c7ARPI\u015eMA UYARISI"
                    message = "Acil yard\u0131m i\u00e7in 112'yi arayabilir veya WhatsApp'\u0131 a\u00e7abilirsiniz."
                    confirmLabel = "AC\u0130L ARAMA"
                }
                "de" -> {
                    title = "KOLLISIONSWARNUNG"
                    message = "Sie k\u00f6nnen den Notruf 112 anrufen oder WhatsApp \u00f6ffnen."
                    confirmLabel = "NOTRUF"
                }
                "it" -> {
                    title = "ALLARME COLLISIONE"
                    message = "Puoi chiamare il 112 o aprire WhatsApp per chiedere aiuto."
                    confirmLabel = "CHIAMATA DI EMERGENZA"
                }
                "fr" -> {
                    title = "ALERTE COLLISION"
                    message = "Vous pouvez appeler le 112 ou ouvrir WhatsApp pour demander de l\u2019aide."
                    confirmLabel = "APPEL D\u2019URGENCE"
                }
                "es" -> {
                    title = "ALERTA DE COLISI\u00d3N"
                    message = "Puedes llamar al 112 o abrir WhatsApp para pedir ayuda."
                    confirmLabel = "LLAMADA DE EMERGENCIA"
                }
                "pt" -> {
                    title = "ALERTA DE COLIS\u00c3O"
                    message = "Pode ligar para o 112 ou abrir o WhatsApp para pedir ajuda."
                    confirmLabel = "CHAMADA DE EMERG\u00caNCIA"
                }
                else -> {
                    title = "COLLISION ALERT"
                    message = "You can call 112 or open WhatsApp for help."
                    confirmLabel = "EMERGENCY CALL"
                }
            }

            // The layout is inflated with a null root, so the root's own layout params from XML
            // are not applied. The cast further down requires the layout's root to be a
            // LinearLayout and throws ClassCastException otherwise.
            val dialogLayout =
                activity.layoutInflater.inflate(2131624066, null)
            val titleView = dialogLayout.findViewById<TextView>(R.id.cb_warn_title)
            val messageView = dialogLayout.findViewById<TextView>(R.id.cb_warn_msg)
            titleView.text = title
            messageView.text = message
            titleView.textSize = 13f
            messageView.textSize = 13f
            // One typeface is loaded and shared by the title, the message and both buttons.
            val dialogFont = FontLoader.load(activity, 2131296310)
            titleView.typeface = dialogFont
            messageView.typeface = dialogFont
            val content = dialogLayout as LinearLayout

            // The 14 dp top padding separates the button row from the message. dpToPx converts on
            // the activity so sizes scale with screen density.
            val buttonRow1 = LinearLayout(activity).apply {
                this.orientation = LinearLayout.HORIZONTAL
                val helper = activity
                this.setPadding(0, helper.dpToPx(14), 0, 0)
            }

            val emergencyButton = Button(activity).apply {
                this.text = confirmLabel
                this.isAllCaps = false
                this.setTextColor(Color.WHITE)
                this.setBackgroundColor(-2937041)
                this.textSize = 12f
                this.typeface = dialogFont
            }

            val whatsAppButton = Button(activity).apply {
                this.text = "WHATSAPP"
                this.isAllCaps = false
                this.setTextColor(Color.WHITE)
                this.setBackgroundColor(-14829228)
                this.textSize = 12f
                this.typeface = dialogFont
            }

            // Both buttons have width 0 and weight 1.0, so they split the row width evenly, 46 dp
            // tall. The first button's 10 dp right margin is the gap between them.
            val buttonParams1 = LinearLayout.LayoutParams(0, activity.dpToPx(46), 1.0f).apply {
                val helper = activity
                this.rightMargin = helper.dpToPx(10)
            }
            val buttonParams2 = LinearLayout.LayoutParams(0, activity.dpToPx(46), 1.0f)

            buttonRow1.addView(emergencyButton, buttonParams1)

            buttonRow1.addView(whatsAppButton, buttonParams2)

            val buttonRow2 = LinearLayout(activity).apply {
                this.orientation = LinearLayout.HORIZONTAL
                val helper = activity
                this.setPadding(0, helper.dpToPx(10), 0, 0)
            }

            val rowParams = LinearLayout.LayoutParams(-1, activity.dpToPx(46))

            // addView appends, so both rows land below the title and message from the inflated
            // layout.
            content.addView(buttonRow1)

            content.addView(buttonRow2)

            val dialog = AlertDialog.Builder(activity).setView(content).create()

            // Each button gets the same dialog, so its listener can dismiss it. Code 2 goes to the
            // emergency button and 3 to the WhatsApp button.
            emergencyButton.setOnClickListener(BatteryDialogClickListener(activity, dialog, 2))

            whatsAppButton.setOnClickListener(BatteryDialogClickListener(activity, dialog, 3))

            dialog.show()

            // The window is non-null once the dialog exists. A ColorDrawable of 0 is fully
            // transparent, so only the layout's own background shows, and 0.6 dims the screen
            // behind the dialog.
            dialog.window?.let { win ->
                win.setBackgroundDrawable(ColorDrawable(0))
                win.setDimAmount(0.6f)
            }

        }

        // These resets run whether or not the collision dialog was shown.
        DigitalMainActivity.impactDetected = 0

        DigitalMainActivity.currentSpeedValue = 0.0f

        GpsService.speedUnitIndex = 0

    }

    /**
     * Phase 3: takes a wake-lock pair, resets the background and iconV1 when no collision alarm is
     * set, hides the four weather slots and the eight weather text views, then calls
     * acquireServiceLocks.
     */
    private fun restoreDashboard() {
        val s1 = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        activity.temperatureWakeLock = s1.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, "MyLock"
        )
        activity.temperatureWakeLock.acquire()

        activity.proximityWakeLock = s1.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
        activity.proximityWakeLock.acquire()

        // The background is reset only when crashAlarmActive is below 1; otherwise it is left
        // unchanged.
        if (DigitalMainActivity.crashAlarmActive < 1) {

            activity.backgroundResId = 2131230934

            if (activity.isTablet()) {
                activity.setBackgroundFromResource(2131230934, activity.overlayLayout)
            } else {
                activity.overlayLayout.setBackgroundResource(2131230934)
            }
        }

        // Force-hide all 4 weather icon slots
        DigitalMainActivity.iconSlot1.setVisibility(View.INVISIBLE)
        DigitalMainActivity.iconSlot3.setVisibility(View.INVISIBLE)
        DigitalMainActivity.iconSlot4.setVisibility(View.INVISIBLE)
        DigitalMainActivity.iconSlot2.setVisibility(View.INVISIBLE)

        // colorIndexFF is cleared on every phase-3 finish, with no condition.
        DigitalMainActivity.colorIndexFF = 0

        // colorIndexHH is cleared only when tcsAlarmActive or warningActive is 1; other values leave
        // it alone.
        if (DigitalMainActivity.tcsAlarmActive == 1 || DigitalMainActivity.warningActive == 1) {
            DigitalMainActivity.colorIndexHH = 0
        }

        if (DigitalMainActivity.crashAlarmActive < 1) {

            if (AlaramSpeedActivity.recordingState > 0) {
                DigitalMainActivity.alarmIconState = 2
            } else {
                DigitalMainActivity.alarmIconState = 3
            }

            // The first match wins: iceWarned, then rainWarned, then fogWarned, then the
            // no-navigation upgrade state, else the default image. clear() before load cancels any
            // pending request for the view, so an earlier, slower load cannot replace the new
            // image.
            if (DigitalMainActivity.iceWarned > 0) {
                Glide.with(activity.iconV1).clear(activity.iconV1)
                Glide.with(activity.iconV1).load(2131231185).into(activity.iconV1)
            } else if (DigitalMainActivity.rainWarned > 0) {
                Glide.with(activity.iconV1).clear(activity.iconV1)
                Glide.with(activity.iconV1).load(2131231353).into(activity.iconV1)
            } else if (DigitalMainActivity.fogWarned > 0) {
                Glide.with(activity.iconV1).clear(activity.iconV1)
                Glide.with(activity.iconV1).load(2131231246).into(activity.iconV1)
            } else if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
                Glide.with(activity.iconV1).clear(activity.iconV1)
                Glide.with(activity.iconV1).load(2131231305).into(activity.iconV1)
            } else {
                Glide.with(activity.iconV1).clear(activity.iconV1)
                Glide.with(activity.iconV1).load(2131231383).into(activity.iconV1)
            }
        }

        // These eight text views are the ones applyWeather fills and shows. Hiding them here
        // removes the weather readout until the next weather update.
        DigitalMainActivity.satelliteValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.distanceValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.etaValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.northWestCityValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.northEastTempValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.altitudeValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.maxSpeedValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.headingValue.setVisibility(View.INVISIBLE)

        // acquireServiceLocks runs last, after every view change above.
        activity.acquireServiceLocks()

    }

    /**
     * Phase 4 (15 s): takes a wake-lock pair, resets the background, clears collision, TCS, ABS
     * and warning state, hides the weather slots and texts, and redraws iconV1 only when a weather
     * flag is set.
     */
    private fun clearAlarmFlags() {
        val s1 = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        activity.signalWakeLock = s1.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, "MyLock"
        )
        activity.signalWakeLock.acquire()

        activity.batteryWakeLock = s1.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
        activity.batteryWakeLock.acquire()

        // colorIndexFF is cleared before any flag check, as in restoreDashboard.
        DigitalMainActivity.colorIndexFF = 0

        // Reset dashboard background
        activity.backgroundResId = 2131230934
        if (activity.isTablet()) {
            activity.setBackgroundFromResource(2131230934, activity.overlayLayout)
        } else {
            activity.overlayLayout.setBackgroundResource(2131230934)
        }

        // Either flag clears the whole collision state, including crashAlarmActive itself and
        // warningActive.
        if (DigitalMainActivity.impactDetected == 1 || DigitalMainActivity.crashAlarmActive == 1) {
            DigitalMainActivity.impactDetected = 0
            DigitalMainActivity.crashAlarmActive = 0
            DigitalMainActivity.currentSpeedValue = 0.0f
            GpsService.tcsTriggered = 0
            GpsService.absTriggered = 0
            DigitalMainActivity.warningActive = 0
            GpsService.speedUnitIndex = 0
        }

        // TCS and ABS are cleared separately, each resetting its own GpsService trigger. If the
        // collision branch above already cleared tcsTriggered or absTriggered, clearing them again
        // has no further effect.
        if (DigitalMainActivity.tcsAlarmActive == 1) {
            DigitalMainActivity.tcsAlarmActive = 0
            GpsService.tcsTriggered = 0
        }

        if (DigitalMainActivity.absAlarmActive == 1) {
            DigitalMainActivity.absAlarmActive = 0
            GpsService.absTriggered = 0
        }

        // This check matters only when the collision branch did not run. That branch already sets
        // warningActive to 0.
        if (DigitalMainActivity.warningActive == 1) {
            DigitalMainActivity.warningActive = 0
        }

        // Force-hide all 4 weather icon slots
        DigitalMainActivity.iconSlot1.setVisibility(View.INVISIBLE)
        DigitalMainActivity.iconSlot3.setVisibility(View.INVISIBLE)
        DigitalMainActivity.iconSlot4.setVisibility(View.INVISIBLE)
        DigitalMainActivity.iconSlot2.setVisibility(View.INVISIBLE)

        // A crashAlarmActive of 1 was zeroed above, so only values of 2 or more still skip this block.
        if (DigitalMainActivity.crashAlarmActive < 1) {

            if (AlaramSpeedActivity.recordingState > 0) {
                DigitalMainActivity.alarmIconState = 2
            } else {
                DigitalMainActivity.alarmIconState = 3
            }

            // Unlike restoreDashboard, there is no fallback image here. With none of the three flags set,
            // iconV1 keeps what it already shows.
            if (DigitalMainActivity.iceWarned > 0) {
                Glide.with(activity.iconV1).clear(activity.iconV1)
                Glide.with(activity.iconV1).load(2131231185).into(activity.iconV1)
            } else if (DigitalMainActivity.rainWarned > 0) {
                Glide.with(activity.iconV1).clear(activity.iconV1)
                Glide.with(activity.iconV1).load(2131231353).into(activity.iconV1)
            } else if (DigitalMainActivity.fogWarned > 0) {
                Glide.with(activity.iconV1).clear(activity.iconV1)
                Glide.with(activity.iconV1).load(2131231246).into(activity.iconV1)
            }
        }

        // Same eight text views as in restoreDashboard, hidden so no stale weather text stays on
        // screen after the alarms clear.
        DigitalMainActivity.satelliteValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.distanceValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.etaValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.northWestCityValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.northEastTempValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.altitudeValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.maxSpeedValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.headingValue.setVisibility(View.INVISIBLE)

    }

    /**
     * Phase 5 (4.5 s): renews two wake-lock pairs, loads four weather icons and fills the weather
     * texts, sets the road-condition label and scale, and shows a status toast. It then hides the
     * slots and texts again, redraws iconV1 and sets weatherShown.
     */
    private fun applyWeather() {
        val s1 = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        // As in refreshDashboard, the locks already held in these fields are released before the
        // fields are replaced.
        activity.unitWakeLock?.let { if (it.isHeld) it.release() }
        activity.themeWakeLock?.let { if (it.isHeld) it.release() }
        activity.unitWakeLock = s1.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, "MyLock"
        )
        activity.unitWakeLock.acquire()

        activity.themeWakeLock = s1.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
        activity.themeWakeLock.acquire()

        // Pending Glide requests on all four slots are cancelled before the drawables are nulled,
        // so an older load cannot finish into a slot after the new URL is set.
        Glide.with(DigitalMainActivity.iconSlot2).clear(DigitalMainActivity.iconSlot2)

        Glide.with(DigitalMainActivity.iconSlot3).clear(DigitalMainActivity.iconSlot3)

        Glide.with(DigitalMainActivity.iconSlot4).clear(DigitalMainActivity.iconSlot4)

        Glide.with(DigitalMainActivity.iconSlot1).clear(DigitalMainActivity.iconSlot1)

        // Clear old images immediately
        DigitalMainActivity.iconSlot2.setImageDrawable(null)
        DigitalMainActivity.iconSlot1.setImageDrawable(null)
        DigitalMainActivity.iconSlot3.setImageDrawable(null)
        DigitalMainActivity.iconSlot4.setImageDrawable(null)

        DigitalMainActivity.iconSlot2.clearColorFilter()
        DigitalMainActivity.iconSlot3.clearColorFilter()
        DigitalMainActivity.iconSlot4.clearColorFilter()
        DigitalMainActivity.iconSlot1.clearColorFilter()

        DigitalMainActivity.iconSlot1.setVisibility(View.VISIBLE)
        DigitalMainActivity.iconSlot3.setVisibility(View.VISIBLE)
        DigitalMainActivity.iconSlot4.setVisibility(View.VISIBLE)
        DigitalMainActivity.iconSlot2.setVisibility(View.VISIBLE)

        // Weather icons, tinted white
        val url10 = ServerAddress.resolve("https://openweathermap.org/img/wn/", "weather") + DigitalMainActivity.southWeatherIcon + ".png"
        // Slots and sources are not in order: slot 1 takes southWeatherIcon, slot 2 currentWeatherIcon, slot
        // 4 northWestWeatherIcon and slot 3 northEastWeatherIcon.
        Glide.with(DigitalMainActivity.iconSlot1).load(url10).into(DigitalMainActivity.iconSlot1)

        // The filter is set on the ImageView, not on one image, so it also tints the drawable
        // Glide delivers later. SRC_IN keeps the icon's alpha shape and paints it white.
        DigitalMainActivity.iconSlot1.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)

        val url11 = ServerAddress.resolve("https://openweathermap.org/img/wn/", "weather") + DigitalMainActivity.currentWeatherIcon + ".png"
        Glide.with(DigitalMainActivity.iconSlot2).load(url11).into(DigitalMainActivity.iconSlot2)

        DigitalMainActivity.iconSlot2.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)

        val url12 = ServerAddress.resolve("https://openweathermap.org/img/wn/", "weather") + DigitalMainActivity.northWestWeatherIcon + ".png"
        Glide.with(DigitalMainActivity.iconSlot4).load(url12).into(DigitalMainActivity.iconSlot4)

        DigitalMainActivity.iconSlot4.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)

        val url13 = ServerAddress.resolve("https://openweathermap.org/img/wn/", "weather") + DigitalMainActivity.northEastWeatherIcon + ".png"
        Glide.with(DigitalMainActivity.iconSlot3).load(url13).into(DigitalMainActivity.iconSlot3)

        DigitalMainActivity.iconSlot3.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)

        Glide.with(activity.iconV1).load(2131231021).into(activity.iconV1)

        // Temperatures are shown as the raw value followed by °C, with no conversion.
        DigitalMainActivity.satelliteValue.setText("${DigitalMainActivity.currentTemp}°C")

        DigitalMainActivity.distanceValue.setText("📍${DigitalMainActivity.currentCity} ◎")

        // accuracyValue repeats satelliteValue's currentTemp text, and hintLabel repeats
        // distanceValue with one trailing space.
        DigitalMainActivity.accuracyValue.setText("${DigitalMainActivity.currentTemp}°C")

        DigitalMainActivity.hintLabel.setText("📍${DigitalMainActivity.currentCity} ◎ ")

        DigitalMainActivity.etaValue.setText("${DigitalMainActivity.northWestTemp}°C")

        DigitalMainActivity.northWestCityValue.setText("↖ ${DigitalMainActivity.northWestCity} ↖")

        DigitalMainActivity.northEastTempValue.setText("${DigitalMainActivity.northEastTemp}°C")

        DigitalMainActivity.altitudeValue.setText("↗ ${DigitalMainActivity.northEastCity} ↗")

        DigitalMainActivity.maxSpeedValue.setText("${DigitalMainActivity.southTemp}°C")

        DigitalMainActivity.headingValue.setText("↓ ${DigitalMainActivity.southCity} ↓")

        DigitalMainActivity.satelliteValue.setVisibility(View.VISIBLE)

        DigitalMainActivity.distanceValue.setVisibility(View.VISIBLE)

        DigitalMainActivity.etaValue.setVisibility(View.VISIBLE)

        DigitalMainActivity.northWestCityValue.setVisibility(View.VISIBLE)

        DigitalMainActivity.northEastTempValue.setVisibility(View.VISIBLE)

        DigitalMainActivity.altitudeValue.setVisibility(View.VISIBLE)

        DigitalMainActivity.maxSpeedValue.setVisibility(View.VISIBLE)

        DigitalMainActivity.headingValue.setVisibility(View.VISIBLE)

        activity.mapContainer.setVisibility(View.VISIBLE)

        activity.infoContainer.setVisibility(View.VISIBLE)

        // speedTextSizeMode is set to 1 here and back to 0 at the end of this method.
        DigitalMainActivity.speedTextSizeMode = 1

        DigitalMainActivity.colorIndexM = 1

        // Road condition label and scale factor
        if (DigitalMainActivity.currentCondition == 0) {
            // Condition 0 blanks the label, so no suffix is shown. A condition above 3 falls to
            // the last branch: it resets the scale but keeps the old label.
            DigitalMainActivity.roadConditionLabel = ""
            DigitalMainActivity.roadConditionScale = 1.0
        } else if (DigitalMainActivity.currentCondition == 1 && DigitalMainActivity.currentTemp < 3) {
            // Ice/Snow needs currentTemp, the value shown above in °C, to be below 3. currentCondition
            // 1 at 3 or more falls to the last branch, which sets the scale to 1.0 but leaves
            // roadConditionLabel as it was. Fog keeps the full 1.0 scale; rain gives 0.8.
            DigitalMainActivity.roadConditionLabel = " - Ice/Snow"
            DigitalMainActivity.roadConditionScale = 0.6
        } else if (DigitalMainActivity.currentCondition == 2) {
            DigitalMainActivity.roadConditionLabel = " - Rain"
            DigitalMainActivity.roadConditionScale = 0.8
        } else if (DigitalMainActivity.currentCondition == 3) {
            DigitalMainActivity.roadConditionLabel = " - Fog"
            DigitalMainActivity.roadConditionScale = 1.0
        } else {
            DigitalMainActivity.roadConditionScale = 1.0
        }

        Locale.getDefault().language

        val country = Locale.getDefault().language

        DigitalMainActivity.searchPanel.setVisibility(View.VISIBLE)

        DigitalMainActivity.carMessageCode = 9

        // The default text is replaced in two cases. When alertState is enabled with a provider
        // holding a non-empty points list, only alertStateE of 1 or more with no active navigation
        // switches to the upgrade message. For example, an enabled route with
        // activeNavigationCount 2 keeps the up-to-date text.
        var msg = when (country) {
            "tr" -> "Navigasyon ve hava durumu güncel."
            "de" -> "Navigation und Wetter sind aktuell."
            "it" -> "Navigazione e meteo aggiornati."
            "fr" -> "Navigation et météo à jour."
            "es" -> "Navegación y clima actualizados."
            "pt" -> "Navegação e clima atualizados."
            else -> "Navigation and weather up to date."
        }

        val mapAlert = activity.alertState
        val mapAlertRoute = mapAlert.provider
        val mapAlertList = mapAlertRoute?.points
        if (mapAlert.enabled && mapAlertRoute != null && mapAlertList != null && !mapAlertList.isEmpty()) {
            if (DigitalMainActivity.alertStateE >= 1 && DigitalMainActivity.activeNavigationCount <= 0) {
                msg = DigitalMainActivity.getPremiumUpgradeMessage()
            }
        } else if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
            msg = DigitalMainActivity.getPremiumUpgradeMessage()
        } else {
            val locale = Locale.getDefault().language
            msg = when {
                locale == "tr" -> "Trafik uyarıları için varış noktası seçin."
                locale == "de" -> "Ziel für Verkehrswarnungen wählen."
                locale == "es" -> "Elige un destino para alertas de tráfico."
                locale == "it" -> "Seleziona una destinazione per gli avvisi sul traffico."
                locale == "fr" -> "Choisissez une destination pour les alertes trafic."
                locale == "pt" -> "Escolha um destino para alertas de trânsito."
                else -> "Choose a destination for traffic alerts."
            }
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()

        // This second pair also releases whatever is already in bluetoothWakeLock and navWakeLock
        // before replacing them.
        val s44 = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        activity.bluetoothWakeLock?.let { if (it.isHeld) it.release() }
        activity.navWakeLock?.let { if (it.isHeld) it.release() }
        activity.bluetoothWakeLock = s44.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, "MyLock"
        )
        activity.bluetoothWakeLock.acquire()

        activity.navWakeLock = s44.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
        activity.navWakeLock.acquire()

        // notificationsEnabled and, below, weatherShown are set to 1 on every phase-5 finish.
        DigitalMainActivity.notificationsEnabled = 1

        // These hide calls come after the show calls earlier in this method. Everything runs in
        // one callback, so the views finish invisible, holding the images and text just set.
        DigitalMainActivity.iconSlot1.setVisibility(View.INVISIBLE)
        DigitalMainActivity.iconSlot3.setVisibility(View.INVISIBLE)
        DigitalMainActivity.iconSlot4.setVisibility(View.INVISIBLE)
        DigitalMainActivity.iconSlot2.setVisibility(View.INVISIBLE)
        if (AlaramSpeedActivity.recordingState > 0) {
            DigitalMainActivity.alarmIconState = 2
        } else {
            DigitalMainActivity.alarmIconState = 3
        }

        // The load at the top of this method put another image into iconV1. The clear() calls in
        // this chain cancel that request before one of these four images replaces it.
        if (DigitalMainActivity.iceWarned > 0) {
            Glide.with(activity.iconV1).clear(activity.iconV1)
            Glide.with(activity.iconV1).load(2131231185).into(activity.iconV1)
        } else if (DigitalMainActivity.rainWarned > 0) {
            Glide.with(activity.iconV1).clear(activity.iconV1)
            Glide.with(activity.iconV1).load(2131231353).into(activity.iconV1)
        } else if (DigitalMainActivity.fogWarned > 0) {
            Glide.with(activity.iconV1).clear(activity.iconV1)
            Glide.with(activity.iconV1).load(2131231246).into(activity.iconV1)
        } else {
            // The fallback image here differs from the one restoreDashboard uses.
            Glide.with(activity.iconV1).clear(activity.iconV1)
            Glide.with(activity.iconV1).load(2131231010).into(activity.iconV1)
        }

        DigitalMainActivity.satelliteValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.distanceValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.etaValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.northWestCityValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.northEastTempValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.altitudeValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.maxSpeedValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.headingValue.setVisibility(View.INVISIBLE)

        DigitalMainActivity.weatherShown = 1

        DigitalMainActivity.speedTextSizeMode = 0

    }

    /**
     * Reached for any phase outside 0 to 6. It shows an ad unless ad-free, opens the map if
     * requested, restores panels and background, settles premium and recording state, and launches
     * AlaramSpeedActivity on first use.
     */
    private fun onDefault() {
        // launchTimerState 2 marks this timer as finished; onTick set it to 1 while the timer ran.
        activity.launchTimerState = 2

        if (!activity.adController.isAdFree()) {
            activity.showAdIfReady()
        }

        // mapDirectionRequested is zeroed before the map activity starts, so one request opens the
        // map at most once. If canOpenMap() is false, the request stays pending.
        if (FirstActivity.mapDirectionRequested > 0 && activity.mapController.canOpenMap()) {
            FirstActivity.mapDirectionRequested = 0
            val mapIntent = Intent(activity, MapMainActivity::class.java)
            activity.startActivity(mapIntent)
        }

        // These three info panels are made visible on every default finish.
        DigitalMainActivity.infoPanelC.setVisibility(View.VISIBLE)
        DigitalMainActivity.infoPanelE.setVisibility(View.VISIBLE)
        DigitalMainActivity.infoPanelG.setVisibility(View.VISIBLE)

        // Ensure dashboard background is set
        activity.backgroundResId = 2131230934
        // Unlike the other handlers, this one applies the background to backgroundLayout, not
        // overlayLayout.
        if (activity.isTablet()) {
            activity.setBackgroundFromResource(2131230934, DigitalMainActivity.backgroundLayout)
        } else {
            DigitalMainActivity.backgroundLayout.setBackgroundResource(2131230934)
        }

        DigitalMainActivity.searchPanel.setVisibility(View.VISIBLE)

        // Active navigation sets the iconT1 image, writes aboutAppTip100 with commit(), and raises
        // premiumLevel and alertStateE to 1.
        if (DigitalMainActivity.activeNavigationCount > 0) {
            activity.iconT1.setImageResource(2131230772)
            val autoNavEditor = activity.mapController.editor as SharedPreferences.Editor
            autoNavEditor.putBoolean("aboutAppTip100", true)
            autoNavEditor.commit()
            DigitalMainActivity.premiumLevel = 1
            DigitalMainActivity.alertStateE = 1
        }

        // Premium users get the same two fields set, with or without navigation.
        if (activity.mapController.isPremium()) {
            DigitalMainActivity.premiumLevel = 1
            DigitalMainActivity.alertStateE = 1
        }

        // alertStateE above 0 with no active navigation gives recordingState 0 and unitIndexT 1;
        // any other case gives 1 and 0. For example, a premium user with activeNavigationCount 0
        // ends with recordingState 0, while with a count of 1 it ends with 1.
        if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
            AlaramSpeedActivity.recordingState = 0
            DigitalMainActivity.unitIndexT = 1
        } else {
            AlaramSpeedActivity.recordingState = 1
            DigitalMainActivity.unitIndexT = 0
        }

        activity.iconT1.setVisibility(View.VISIBLE)
        activity.iconU1.setVisibility(View.VISIBLE)

        activity.mapContainer.setVisibility(View.VISIBLE)

        // mapController.update() runs after all the state changes above, so it sees the final
        // premium and navigation values.
        activity.mapController.update()

        // Launch AlaramSpeedActivity only the first time
        val tipPrefs = activity.mapController.prefs as SharedPreferences
        // The flag is written with commit() before the activity starts. Every later onDefault run
        // then finds it true and skips the launch.
        if (!tipPrefs.getBoolean("aboutAppTip", false)) {
            val editor = activity.mapController.editor as SharedPreferences.Editor
            editor.putBoolean("aboutAppTip", true)
            editor.commit()
            val aboutIntent = Intent(activity, AlaramSpeedActivity::class.java)
            activity.startActivity(aboutIntent)
        }

    }
}
