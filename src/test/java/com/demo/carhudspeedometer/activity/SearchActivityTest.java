/*
 * Drives the destination search screen under Robolectric through three entry paths: opened plainly
 * from the dashboard for a result, opened when recent destinations exist so a picker dialog comes
 * first, and opened by a geo: link from another app. Helpers open the screen and idle the main
 * looper, then play the place autocomplete screen it starts: they fill its text field, click its
 * first row and hand that result back. Assertions check either the result the screen finishes with
 * or the dashboard intent it starts. FreshStart.reset and newly started local servers precede
 * every test, and the servers are stopped after it.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.demo.carhudspeedometer.FreshStart;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.PlaceAutocompleteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.helpers.AppUtils;
import server.LocalServers;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Started in startServers and stopped in stopServers, so every test gets its own running set.
     */
    private LocalServers servers;

    @Before
    public void startServers() throws Exception {
        // Resets shared state first, so recent destinations saved by an earlier test do not turn
        // the plain search into the recents dialog.
        FreshStart.reset();
        servers = LocalServers.start();
    }

    @After
    public void stopServers() {
        servers.stop();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The dashboard's search button starts the screen with a plain intent, for a result. */
    private static SearchActivity openFromDashboard() {
        // setup() takes the activity through create, start and resume, and idling the main looper
        // then runs the work the screen posted, such as starting autocomplete or showing the
        // dialog.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app(), SearchActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    /** A geo: link opened from another app. */
    private static SearchActivity openGeoLink(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The explicit class name routes the VIEW intent straight to SearchActivity, standing in
        // for the system resolving a geo: link to it.
        view.setClassName(app(), SearchActivity.class.getName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    /** Types the query into the autocomplete screen the search started and picks the first answer. */
    private static void pickFirstPlace(SearchActivity search, String typed) {
        // Takes the request the search screen made; the same intent is passed to receiveResult
        // below, so the result is matched to that request.
        Intent started = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(PlaceAutocompleteActivity.class.getName(), started.getComponent().getClassName());
        PlaceAutocompleteActivity widget = Robolectric.buildActivity(PlaceAutocompleteActivity.class, started).setup().get();
        // The widget's root layout is the first child of the content view, holding the text field
        // at index 0 and the answer list at index 1; the casts here and below depend on that
        // order.
        ViewGroup root = (ViewGroup) ((ViewGroup) widget.findViewById(android.R.id.content)).getChildAt(0);
        // With null the field keeps whatever the search screen put into the intent, which is how
        // the geo text query case is checked.
        if (typed != null) {
            ((EditText) root.getChildAt(0)).setText(typed);
        }
        ListView list = (ListView) root.getChildAt(1);
        list.performItemClick(null, 0, 0);
        ShadowActivity shadowWidget = shadowOf(widget);
        // Copies the widget's result code and data back into the search screen as if the system
        // had delivered them, then idles so its result handling runs.
        shadowOf(search).receiveResult(started, shadowWidget.getResultCode(), shadowWidget.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertDestination(Intent data, double lat, double lng, String name) {
        // A missing extra reads as the default 0, so an absent coordinate fails unless 0 was
        // expected; the tolerance is 1e-9 degrees.
        assertEquals(lat, data.getDoubleExtra("extra_dest_lat", 0), 1e-9);
        assertEquals(lng, data.getDoubleExtra("extra_dest_lng", 0), 1e-9);
        assertEquals(name, data.getStringExtra("extra_dest_name"));
    }

    private static void assertResult(SearchActivity search, double lat, double lng, String name) {
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertDestination(shadowOf(search).getResultIntent(), lat, lng, name);
    }

    /** The dashboard opened by a geo: link, with the destination. */
    private static void assertDashboardOpened(SearchActivity search, double lat, double lng, String name) {
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(DigitalMainActivity.class.getName(), next.getComponent().getClassName());
        // Only the two launch flags are compared; masking lets the intent carry other flags as
        // well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                next.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        assertDestination(next, lat, lng, name);
        assertTrue(search.isFinishing());
    }

    @Test
    public void placeSearchReturnsTheChosenDestination() {
        // No recent destinations yet: the search opens place autocomplete at once.
        SearchActivity search = openFromDashboard();
        pickFirstPlace(search, "Galata");
        assertResult(search, 41.0256, 28.9742, "Galata Tower");
    }

    @Test
    public void recentDestinationsAreOfferedNewestFirstUpToFive() {
        // Saves Stop 0 to Stop 6 at latitudes 40.0 to 40.6, in steps of 0.1, with Stop 6 saved
        // last.
        for (int i = 0; i < 7; i++) {
            AppUtils.saveRecentDestination(app(), "Stop " + i, new LatLng(40.0 + i * 0.1, 29.0));
        }
        SearchActivity search = openFromDashboard();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = ((k.h_2) dialog).f.e;
        // Six rows: the search row plus the five newest of the seven, Stop 6 down to Stop 2, so
        // Stop 1 and Stop 0 are dropped.
        assertEquals(6, rows.getAdapter().getCount());
        assertEquals("⌕  Search a destination", rows.getAdapter().getItem(0));
        assertEquals("↺  Stop 6", rows.getAdapter().getItem(1));
        assertEquals("↺  Stop 2", rows.getAdapter().getItem(5));

        // Position 2 is the second recent row, Stop 5, saved at 40.0 + 5 × 0.1 = 40.5.
        rows.performItemClick(null, 2, 2);
        assertResult(search, 40.5, 29.0, "Stop 5");
    }

    @Test
    public void searchRowOpensAutocompleteAndCancelGivesNoDestination() {
        AppUtils.saveRecentDestination(app(), "Home", new LatLng(41.0, 29.0));
        SearchActivity search = openFromDashboard();
        ListView rows = ((k.h_2) ShadowDialog.getLatestDialog()).f.e;
        // Row 0 is the search row, which starts place autocomplete instead of returning a saved
        // destination.
        rows.performItemClick(null, 0, 0);
        pickFirstPlace(search, "Heathrow");
        assertResult(search, 51.47, -0.4543, "Heathrow Airport");

        // A second screen from the dashboard gets the recents dialog again; its negative button
        // must finish the screen with RESULT_CANCELED and no destination.
        SearchActivity other = openFromDashboard();
        ((k.h_2) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }

    @Test
    public void geoLinkCoordinatesOpenTheDashboard() {
        // No label in the link gives the name "Location"; the coordinates come from the path.
        assertDashboardOpened(openGeoLink("geo:41.0082,28.9784"), 41.0082, 28.9784, "Location");
        // A query with coordinates wins over the path; its label names the place.
        assertDashboardOpened(openGeoLink("geo:0,0?q=41.0256,28.9742(Galata%20Tower)"), 41.0256, 28.9742, "Galata Tower");
        // Other parameters after the coordinates are ignored.
        assertDashboardOpened(openGeoLink("geo:48.8584,2.2945?z=17"), 48.8584, 2.2945, "Location");
    }

    @Test
    public void geoLinkTextIsSearchedAsAPlace() {
        // A text query rather than coordinates sends the screen to place autocomplete, and the
        // chosen place then opens the dashboard instead of returning a result.
        SearchActivity search = openGeoLink("geo:0,0?q=Eiffel+Tower");
        // The query is already in the search field.
        pickFirstPlace(search, null);
        assertDashboardOpened(search, 48.8584, 2.2945, "Eiffel Tower");
    }
}
