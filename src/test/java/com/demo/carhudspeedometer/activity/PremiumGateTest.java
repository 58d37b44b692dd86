/*
 * Leads a user without a subscription through the dashboard's premium gates: the activation
 * prompt, the BlackBox paywall and the billing flow its price starts, a web licence activation the
 * server refuses, and the end of the free trial. setUp resets shared state, grants location, marks
 * the intro tip seen, starts LocalServers and GpsService, and delivers one fix before any
 * dashboard launches. tearDown first waits for queued background work and only then clears the
 * billing statics, destroys the service and stops the servers. Timing is virtual: idle advances
 * the main looper by a given number of milliseconds. texts flattens a dialog's text views into one
 * pipe-separated string for the assertions to search.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.services.GpsService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.callbacks.WebSessionHelper;
import app.helpers.AdManager;
import app.helpers.ProductParams;
import app.helpers.PurchaseInfo;
import server.LocalServers;

/** J7/J31: a free user meets the activation prompt, the paywall, the refused web licence and the trial lock. */
@RunWith(RobolectricTestRunner.class)
public class PremiumGateTest {
    private LocalServers servers;
    private ServiceController<GpsService> gps;
    private Application app;
    /**
     * Default preferences of the app, where the tip flags are read and written.
     */
    private SharedPreferences settings;

    @Before
    public void setUp() throws Exception {
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        settings = PreferenceManager.getDefaultSharedPreferences(app);
        // The intro tip has been seen, so the BlackBox button goes straight to its gate.
        settings.edit().putBoolean("aboutAppTip9", true).commit();
        // Started before the dashboard launches, so the requests it sends have servers to answer
        // them.
        servers = LocalServers.start();
        gps = Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
        // One fix with 5 m accuracy goes through the shadow LocationManager, so a last known
        // location exists before any dashboard starts.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.0082);
        fix.setLongitude(28.9784);
        fix.setTime(System.currentTimeMillis());
        fix.setAccuracy(5f);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Lets the weather requests the dashboard queued finish while their server still runs. */
    static void drainBackgroundTasks() throws InterruptedException {
        // SERIAL_EXECUTOR runs tasks one at a time in order, so the latch counts down only after
        // every task queued before it has run. The await result is ignored, so a stuck task delays
        // teardown by up to 20 s without failing it.
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(20, java.util.concurrent.TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        drainBackgroundTasks();
        // These statics carry offered products and the last billing flow across tests, so they are
        // reset by hand.
        AdManager.offeredProducts = new ArrayList<>();
        AdManager.lastFlowParams = null;
        // The servers stop last, after the service is destroyed.
        gps.destroy();
        servers.stop();
    }

    /**
     * Walks the tree depth-first. For each TextView, including buttons, it appends the text, a
     * [disabled] marker when the view is disabled, and a pipe. A title "Welcome" followed by a
     * disabled label "x" yields "Welcome|x[disabled]|".
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(view.isEnabled() ? "" : "[disabled]").append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static String texts(Dialog dialog) {
        // The decor view holds the whole dialog window, so the title and the buttons are both
        // included.
        return texts(dialog.getWindow().getDecorView());
    }

    /**
     * Returns the first view, depth-first, whose text exactly equals text, or null when none
     * matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private DigitalMainActivity launch() {
        return Robolectric.buildActivity(DigitalMainActivity.class, new Intent(app, DigitalMainActivity.class)).setup().get();
    }

    /**
     * Every premium signal must be off: the static flag, a navigation count of 0, an own
     * subscription and web premium.
     */
    private static void assertFree(Context context) {
        assertFalse(DigitalMainActivity.premiumActive);
        assertEquals(0, DigitalMainActivity.activeNavigationCount);
        assertFalse(DigitalMainActivity.hasOwnSubscription(context));
        assertFalse(WebSessionHelper.isPremium(context));
    }

    @Test
    public void freeUserMeetsTheActivationPromptAndTheBlackBoxPaywall() {
        DigitalMainActivity activity = launch();

        // 2.6 s passes the 2.5 s after start at which the activation prompt appears.
        idle(2600);
        AlertDialog prompt = activity.alertDialog;
        assertTrue(prompt.isShowing());
        assertTrue(texts(prompt).contains("Welcome|\u2713   Activate Premium|\u25B7   Free Trial|"));

        // The billing client connects and its subscription query finds no purchase.
        idle(5000);
        assertFree(activity);
        // Choosing the trial dismisses the prompt and clears the activity's alertDialog reference.
        withText(prompt.getWindow().getDecorView(), "\u25B7   Free Trial").performClick();
        idle(0);
        assertFalse(prompt.isShowing());
        assertNull(activity.alertDialog);

        // Drops the intents started so far, so the null check below sees only what the BlackBox
        // click caused.
        shadowOf(activity).clearNextStartedActivities();
        activity.iconT1.performClick();
        idle(6000);
        String paywall = texts(ShadowDialog.getLatestDialog());
        // With no offered products, the price line stays at its loading text and is disabled.
        assertTrue(paywall, paywall.contains("\u2605  TRY FOR 1 MONTH|Loading price... / month[disabled]|CONTINUE FOR FREE|"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFree(activity);
    }

    @Test
    public void theOfferedProductsPriceStartsItsBillingFlowWithoutGrantingPremium() throws Exception {
        // A product with a single monthly offer; its price text "€4.99" becomes the clickable
        // monthly line, while the yearly line stays loading.
        PurchaseInfo pro = new PurchaseInfo(new JSONObject("{\"productId\":\"pro\",\"packageName\":\"" + app.getPackageName() + "\"}"));
        pro.offers.add(new PurchaseInfo.Offer("month-token", "P1M", "\u20ac4.99"));
        AdManager.offeredProducts.add(pro);
        // The user taps BlackBox before the activation prompt (2.5 s after start), whose web
        // checkout would take over the paywall.
        DigitalMainActivity activity = launch();
        // The 100 ms idles keep the whole sequence well before the prompt appears at 2.5 s.
        idle(100);
        activity.iconT1.performClick();
        idle(100);
        Dialog paywall = ShadowDialog.getLatestDialog();
        assertTrue(texts(paywall), texts(paywall).contains("|Loading price... / year[disabled]|\u2605  TRY FOR 1 MONTH|\u20ac4.99 / month|"));
        withText(paywall.getWindow().getDecorView(), "\u20ac4.99 / month").performClick();
        idle(0);

        // The flow parameters AdManager recorded carry the clicked product, its offer's token and
        // a set package name.
        ProductParams params = (ProductParams) AdManager.lastFlowParams.products.get(0);
        assertEquals(pro, params.product);
        assertEquals("month-token", params.offerToken);
        assertTrue(AdManager.lastFlowParams.packageNameSet);
        // Starting the flow closes the paywall. Six more seconds with no completed purchase leave
        // the user free.
        assertFalse(paywall.isShowing());
        idle(6000);
        assertFree(activity);
    }

    @Test
    public void webActivationIsRefusedByTheLicenceServerAndCanBeTriedAgain() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c0a9e21b7d48c");
        // The web licence state has its own preferences file; the removal of verified_at is what
        // awaitRefusal waits for.
        SharedPreferences web = app.getSharedPreferences("df_web_premium_v1", Context.MODE_PRIVATE);
        ActivityController<DigitalMainActivity> controller =
                Robolectric.buildActivity(DigitalMainActivity.class, new Intent(app, DigitalMainActivity.class)).setup();
        DigitalMainActivity activity = controller.get();

        // From the activation prompt: sign-in, then the session request, which the server refuses
        // (a refusal wipes the stored web state; an unreachable server would leave it).
        idle(2600);
        // Written just before each attempt, so a refusal is visible as its removal.
        web.edit().putLong("verified_at", 1L).commit();
        withText(activity.alertDialog.getWindow().getDecorView(), "\u2713   Activate Premium").performClick();
        awaitRefusal(activity, web);
        assertFree(activity);

        // The web link speedhud://premium/activate starts the same sign-in again.
        web.edit().putLong("verified_at", 1L).commit();
        // newIntent hands the link to the running dashboard; 700 ms of virtual time let it start
        // the sign-in.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("speedhud://premium/activate")));
        idle(700);
        awaitRefusal(activity, web);
        assertFree(activity);
        // Neither attempt produced the success toast.
        assertFalse(ShadowToast.showedToast("Web Premium is now active!"));
    }

    /** Waits until the refusal has wiped the web state and its answer has ended the sign-in. */
    private static void awaitRefusal(DigitalMainActivity activity, SharedPreferences web) {
        // Loops at most 100 times while verified_at remains or isNavigating holds. Each pass
        // advances 50 ms of virtual time and sleeps 50 ms of real time for the network thread,
        // about 5 s at most. An interrupt becomes an AssertionError because the method declares no
        // checked exception.
        for (int i = 0; i < 100 && (web.contains("verified_at") || activity.isNavigating); i++) {
            idle(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertFalse(web.contains("verified_at"));
        assertFalse(activity.isNavigating);
    }

    @Test
    public void theFreeTrialEndsAfterTheFirstDriveAndLocksTheFeatures() {
        DigitalMainActivity first = launch();
        idle(2600);
        // During the trial recording is on and alertStateE is 0.
        assertEquals(1, AlaramSpeedActivity.recordingState);
        assertEquals(0, DigitalMainActivity.alertStateE);

        // The dashboard's 5-minute refresh uses up the trial and asks for a rating.
        idle(310000);
        // aboutAppTip100 records the used trial, and the latest dialog asks for a rating.
        assertTrue(settings.getBoolean("aboutAppTip100", false));
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Did you like HudPilot?|"));

        // From the next start on, the premium features are locked and the alerts ask for PREMIUM.
        DigitalMainActivity next = launch();
        idle(2600);
        // The second launch reads the stored flag: alertStateE becomes 1 and recording is switched
        // off.
        assertEquals(1, DigitalMainActivity.alertStateE);
        assertEquals(0, AlaramSpeedActivity.recordingState);
        assertFree(next);
        // Fifteen seconds let an alert pass run; with alertStateE at 1 it shows the PREMIUM
        // request.
        idle(15000);
        assertTrue(ShadowToast.showedToast("Upgrade to PREMIUM to enable all alerts"));
    }
}
