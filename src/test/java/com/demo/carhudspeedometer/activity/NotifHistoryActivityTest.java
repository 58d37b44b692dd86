/*
 * Tests the event history screen that reads the notifs table AlertNotifier.postAlert writes to,
 * and the dashboard entry that leads there. Events are posted first, then the screen is built, and
 * waitForList polls until the rows loaded off the main thread reach the RecyclerView. Clicking a
 * row must start EventChartActivity with the event's id, time and title line. Confirming
 * delete-all must empty both the table and the list. Other cases check that two alerts in one
 * millisecond both get rows, and that the dashboard's entry shows a free user a dialog instead of
 * the history but opens the history once a purchase is owned.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AlertNotifier;
import app.helpers.AdManager;

import com.android.billingclient.api.Purchase;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J20: the BlackBox history from the notifs database. */
@RunWith(RobolectricTestRunner.class)
public class NotifHistoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FreshStart.reset();
    }

    @Test
    public void historyListsTheEventsNewestFirstOpensOneAndDeletesAll() throws Exception {
        long now = System.currentTimeMillis();
        // Posted oldest first, 55 s apart, so a list sorted newest first puts the impact in row 0.
        // The id returned for it is checked against the click's intent below.
        AlertNotifier.postAlert(app, "🛑 ABS", "Speed: 48 km/h", now - 60_000);
        long newest = AlertNotifier.postAlert(app, "🚗💥 Impact", "Speed: 52 km/h", now - 5_000);

        NotifHistoryActivity activity = Robolectric.buildActivity(NotifHistoryActivity.class, new Intent()).setup().get();
        RecyclerView list = waitForList(activity, 2);
        // The title is the first child of the row layout; endsWith allows for text placed before
        // it.
        TextView firstTitle = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertTrue(firstTitle.getText().toString().endsWith("🚗💥 Impact"));

        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventChartActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(newest, open.getLongExtra("event_id", 0L));
        assertEquals(now - 5_000, open.getLongExtra("event_ts", 0L));
        // The title line ends with two spaces, a bullet, two spaces and the title.
        assertTrue(open.getStringExtra("title_line").endsWith("  •  🚗💥 Impact"));

        activity.findViewById(R.id.btnDeleteAll).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation is open, but nothing is deleted until its Delete button is clicked.
        assertEquals(2, rowCount());
        // The search starts from the root view of the dialog's title text, so it covers the
        // dialog's buttons.
        findButton(confirm.findViewById(R.id.titleText).getRootView(), "Delete").performClick();
        waitForList(activity, 0);
        assertEquals(0, rowCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        // Confirming also dismisses the dialog.
        assertFalse(confirm.isShowing());
    }

    @Test
    public void twoAlertsInTheSameMillisecondAreBothKept() {
        long now = System.currentTimeMillis();
        // The first keeps its time as id, which its notification opens the chart with.
        assertEquals(now, AlertNotifier.postAlert(app, "🛑 ABS", "Speed: 48 km/h", now));
        // The second alert with the same timestamp must not fail with -1; it gets another id, and
        // both rows exist.
        assertNotEquals(-1L, AlertNotifier.postAlert(app, "⚠️ ESP", "Speed: 48 km/h", now));
        assertEquals(2, rowCount());
    }

    @Test
    public void blackBoxEntryOfTheDashboardShowsTheGateToFreeUsers() {
        DigitalMainActivity.activeNavigationCount = 0;
        DigitalMainActivity dashboard = Robolectric.buildActivity(DigitalMainActivity.class, new Intent()).setup().get();
        // getNextStartedActivity removes the intent it returns, so this empty loop throws away
        // every activity launched during start-up. The check below then sees only what the click
        // starts.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // the screens the dashboard opens by itself at start
        }
        dashboard.findViewById(2131427853).performClick();
        // Two seconds of virtual time let any delayed reaction to the click run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        // Passes if nothing was started or if something other than the history was, provided a
        // dialog is showing.
        assertTrue(next == null || !NotifHistoryActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void blackBoxEntryOpensTheHistoryOnceTheDashboardsOwnQueryFindsTheTestsPurchase() {
        // The owned purchase is added before launch, so the dashboard's own subscription query
        // finds it.
        AdManager.ownedPurchases.add(new Purchase(1));
        DigitalMainActivity.activeNavigationCount = 0;
        // The user has let the app run unrestricted, so no battery prompt comes first.
        shadowOf((PowerManager) app.getSystemService(android.content.Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        DigitalMainActivity dashboard = Robolectric.buildActivity(DigitalMainActivity.class, new Intent()).setup().get();
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // the screens the dashboard opens by itself at start
        }
        // The dashboard queries its "subs" purchases once its billing client connects.
        shadowOf(Looper.getMainLooper()).idle();
        // The found purchase switches premiumActive on and raises activeNavigationCount from 0 to
        // 1.
        assertTrue(DigitalMainActivity.premiumActive);
        assertEquals(1, DigitalMainActivity.activeNavigationCount);
        dashboard.findViewById(2131427853).performClick();
        // With premium active, the click starts the history at once, with no idling needed.
        assertEquals(NotifHistoryActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Polls at most 100 times, each pass idling the main looper and then sleeping 20 ms of real
     * time, about 2 s in all. Success needs both the adapter's item count and the laid-out child
     * count to equal rows. On timeout fail throws, so the final return only satisfies the
     * compiler.
     */
    private RecyclerView waitForList(NotifHistoryActivity activity, int rows) throws InterruptedException {
        RecyclerView list = activity.recyclerView;
        // The rows are read on a worker thread and handed to the screen on the main thread.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows) {
                return list;
            }
            Thread.sleep(20);
        }
        org.junit.Assert.fail("no list of " + rows + " rows");
        return list;
    }

    /**
     * Depth-first search for the first Button whose label equals text; contentEquals compares with
     * the CharSequence directly. Returns null when the subtree has none.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens its own AlertNotifier helper with version 1 and counts the rows in notifs.
     * try-with-resources closes the cursor and then the helper.
     */
    private int rowCount() {
        try (AlertNotifier db = new AlertNotifier(app, 1);
             Cursor c = db.getReadableDatabase().rawQuery("SELECT id FROM notifs", null)) {
            return c.getCount();
        }
    }
}
