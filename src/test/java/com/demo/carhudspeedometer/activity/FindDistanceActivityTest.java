/*
 * Checks the distance-measuring map screen. Taps add points joined by one polyline, and the
 * running total is shown in metres or, past a kilometre, in kilometres. Undo removes the last
 * point, clear empties the map, and the map-type menu changes the map's type. openScreen() builds
 * the activity fresh for each test and keeps its map, through which tap() sends clicks; shown()
 * reads the total's text.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class FindDistanceActivityTest {
    private FindDistanceActivity activity;
    private f4.f_2 map;

    @Before
    public void openScreen() {
        FreshStart.reset();
        // Location permissions are granted before setup(), so the activity is created with access
        // already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // MapClickListener kind 3 opens the screen with this intent.
        activity = Robolectric.buildActivity(FindDistanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindDistanceActivity.class)).setup().get();
        // Runs whatever setup posted to the main looper before the map is read.
        shadowOf(Looper.getMainLooper()).idle();
        map = activity.map;
    }

    private void tap(double lat, double lng) {
        map.performMapClick(new LatLng(lat, lng));
    }

    private String shown() {
        return activity.distanceText.getText().toString();
    }

    @Test
    public void tappedPointsAreJoinedAndMeasured() {
        tap(0.0, 0.0);
        tap(0.0, 0.001);
        // 0.001° of longitude on the equator is about 111.32 m, shown with two decimals and the
        // Meters unit.
        assertEquals("POINTS: 111.32 Meters ", shown());
        assertEquals(2, map.markers.size());
        assertEquals(1, map.polylines.size());
        // A single polyline passes through both tapped points.
        assertEquals(2, map.polylines.get(0).getPoints().size());
    }

    @Test
    public void totalOverAKilometreSumsTheSegmentsInKilometres() {
        tap(0.0, 0.0);
        tap(0.0, 0.01);
        tap(0.01, 0.01);
        // The two legs of 0.01° (east, then north near the equator) are each about 1.1 km; their
        // sum of about 2.22 km is over a kilometre, so the unit switches.
        assertEquals("POINTS: 2.22 Kilometers ", shown());
        assertEquals(3, map.polylines.get(0).getPoints().size());
    }

    @Test
    public void undoDropsTheLastPointAndClearEmptiesTheMap() {
        tap(0.0, 0.0);
        tap(0.0, 0.01);
        tap(0.01, 0.01);
        // Undo takes away the third point and its marker and shortens the polyline to two points.
        activity.findViewById(R.id.btnUndo).performClick();
        assertEquals(2, activity.points.size());
        assertEquals(1, activity.history.size());
        assertEquals(2, map.markers.size());
        assertEquals(2, map.polylines.get(0).getPoints().size());

        // Clear resets the points, the total, the markers, the polyline and the text together.
        activity.findViewById(R.id.btnClear).performClick();
        assertTrue(activity.points.isEmpty());
        assertEquals(0.0, activity.totalDistance, 0.0);
        assertTrue(map.markers.isEmpty());
        assertTrue(map.polylines.isEmpty());
        assertEquals("", shown());

        // After a clear the next taps measure from scratch.
        tap(0.0, 0.0);
        tap(0.0, 0.001);
        assertEquals("POINTS: 111.32 Meters ", shown());

        // Undo of the only point left empties the map as clear does.
        activity.findViewById(R.id.btnUndo).performClick();
        activity.findViewById(R.id.btnUndo).performClick();
        assertTrue(activity.points.isEmpty());
        assertTrue(map.markers.isEmpty());
    }

    @Test
    public void mapTypeMenuSetsTheMapType() {
        activity.findViewById(R.id.btnMapType).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the Satellite item, as a user's choice would call
        // it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.Satellite));
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
    }
}
