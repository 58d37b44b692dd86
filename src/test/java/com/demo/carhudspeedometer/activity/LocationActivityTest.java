/*
 * Tests the map-centre address screen with a shadow Geocoder whose answer each test sets through
 * FixedGeocoder.line. openScreen() seeds a last known GPS fix at 41, 29, makes AsyncTask work run
 * inline, builds the activity and keeps its map controller. dragMapTo() moves the camera by
 * gesture and settles the looper so the new centre's address is shown. The tests check how the
 * address is split between the label and the detail text, the coordinates shown, the share, copy
 * and navigate intents built from the centre, and the traffic and map-type controls. reset() puts
 * the static line back to null after each test.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationActivityTest.FixedGeocoder.class)
public class LocationActivityTest {
    /** The host's geocoder, answering one address line for any point. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * The address line returned for every query; null makes every lookup return an empty list.
         */
        static String line;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> result = new ArrayList<>();
            if (line != null) {
                Address address = new Address(Locale.US);
                address.setAddressLine(0, line);
                address.setLatitude(latitude);
                address.setLongitude(longitude);
                result.add(address);
            }
            return result;
        }
    }

    private LocationActivity activity;
    private f4.f_2 map;

    @Before
    public void openScreen() {
        FreshStart.reset();
        // The lookup task runs at once on the posting thread; its result comes back through the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Set before the activity is built, so the first lookup already has an answer.
        FixedGeocoder.line = "Istiklal Cd. 1, Beyoglu, Istanbul, Turkey";
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.0);
        fix.setLongitude(29.0);
        fix.setTime(System.currentTimeMillis());
        // The seeded fix is where the map opens, as the first test checks.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // MapClickListener kind 4 opens the screen with this intent.
        activity = Robolectric.buildActivity(LocationActivity.class, new Intent(app, LocationActivity.class)).setup().get();
        settle();
        map = activity.mapController;
    }

    @After
    public void reset() {
        FixedGeocoder.line = null;
    }

    private static void settle() {
        // Runs every task queued on the main looper, including the results the lookup posts back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void dragMapTo(double lat, double lng) {
        // The camera change is made as a gesture, so the screen reacts as it would to a user's
        // drag; settle() then shows the new centre's address.
        map.performCameraGesture(j7.ComparisonsKt.m(new LatLng(lat, lng), 18f));
        settle();
    }

    @Test
    public void showsTheAddressOfTheMapCentre() {
        // The map opens on the last fix and the centre's address is looked up.
        assertEquals(new LatLng(41.0, 29.0), map.getCameraPosition().target);
        // For the four-part line, the label shows its second and third parts, the detail text
        // shows the whole line, and the coordinates drop the trailing .0.
        assertEquals("Beyoglu, Istanbul", activity.labelText.getText().toString());
        assertEquals(FixedGeocoder.line, activity.speedText.getText().toString());
        assertEquals("41, 29", activity.unitText.getText().toString());
        assertEquals(View.GONE, activity.loadingBar.getVisibility());

        FixedGeocoder.line = "Alexanderplatz, Berlin";
        dragMapTo(52.5219, 13.4132);
        assertEquals(52.5219, activity.latitude, 0.0);
        // "Alexanderplatz, Berlin" gives just "Berlin" in the label.
        assertEquals("Berlin", activity.labelText.getText().toString());
        assertEquals("52.5219, 13.4132", activity.unitText.getText().toString());
    }

    @Test
    public void anAddressWithoutCommasIsKeptWholeAndNoAddressShowsUnknownPlace() {
        FixedGeocoder.line = "Nowhere";
        dragMapTo(10.0, 20.0);
        // With no comma, the label is the whole line.
        assertEquals("Nowhere", activity.labelText.getText().toString());
        FixedGeocoder.line = null;
        dragMapTo(11.0, 20.0);
        // With no address, the label falls back to the unknown_place string and the detail text is
        // empty.
        assertEquals(activity.getString(R.string.unknown_place), activity.labelText.getText().toString());
        assertEquals("", activity.speedText.getText().toString());
    }

    @Test
    public void shareCopyAndOpenInMapsCarryTheCentre() {
        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose EXTRA_TEXT holds the message.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("I am at \nBeyoglu, Istanbul\n"));
        // Share text writes the coordinates as 41.0 and 29.0, unlike the short "41, 29" on screen.
        assertTrue(text, text.endsWith("Lat 41.0 Lng 29.0\nhttps://maps.google.com/?q=@41.0,29.0"));

        activity.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Beyoglu, Istanbul\n" + FixedGeocoder.line + "\nLat 41.0 Lng 29.0",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.btnNavigate).performClick();
        Intent maps = shadowOf(activity).getNextStartedActivity();
        // Navigation uses a google.navigation URI addressed to the maps app package.
        assertEquals("google.navigation:q=41.0,29.0", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
    }

    @Test
    public void trafficToggleAndMapType() {
        // Each click flips traffic, so two clicks bring it back off.
        activity.findViewById(R.id.btnTraffic).performClick();
        assertTrue(map.isTrafficEnabled());
        activity.findViewById(R.id.btnTraffic).performClick();
        assertFalse(map.isTrafficEnabled());

        activity.findViewById(R.id.btnMapType).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.Terrain));
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.getMapType());
    }
}
