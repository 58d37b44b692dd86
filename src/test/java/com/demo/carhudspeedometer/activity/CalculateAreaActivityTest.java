/*
 * Tests the area-measuring map screen by driving its map delegate directly. openScreen grants
 * location, builds the activity through setup, drains the main looper and takes
 * activity.mapDelegate. The delegate's performMapClick and performMarkerDrag stand for user input,
 * and its markers and polygons lists record what was drawn. shownArea parses the on-screen area
 * text and rectangle gives the expected spherical area, so each test compares the screen with a
 * closed-form value within a tolerance in square metres. The tests cover building a polygon, pause
 * and resume, winding and latitude, undo and clear, dragging a vertex and the map type menu.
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
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class CalculateAreaActivityTest {
    /**
     * Earth radius in metres for the expected-area formula; the 1 m² tolerances only hold if the
     * screen computes with the same radius.
     */
    private static final double R_EARTH = 6371009.0;
    private ActivityController<CalculateAreaActivity> controller;
    private CalculateAreaActivity activity;
    private f4.f_2 map;

    @Before
    public void openScreen() {
        FreshStart.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // MapClickListener's default kind opens the screen with this intent.
        controller = Robolectric.buildActivity(CalculateAreaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalculateAreaActivity.class)).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Later taps and drags go through this delegate, and its lists are what the asserts read.
        map = activity.mapDelegate;
    }

    private void tap(double lat, double lng) {
        map.performMapClick(new LatLng(lat, lng));
    }

    /** The area printed on screen, in square metres. */
    private double shownArea() {
        String text = activity.areaText.getText().toString();
        assertTrue(text, text.startsWith("Area: ") && text.endsWith(" m²"));
        // Strips the 6-character "Area: " prefix and the 3-character " m²" suffix; "Area: 1234.5
        // m²" yields 1234.5.
        return Double.parseDouble(text.substring(6, text.length() - 3));
    }

    /** Area of a latitude/longitude rectangle on the sphere: R² Δλ (sin φ2 − sin φ1). */
    private static double rectangle(double lat1, double lat2, double lngSpan) {
        // Worked example: rectangle(0.0, 0.01, 0.01) = 4.0591e13 × 1.7453e-4 × sin(1.7453e-4 rad)
        // ≈ 1.236e6 m².
        return R_EARTH * R_EARTH * Math.toRadians(lngSpan)
                * (Math.sin(Math.toRadians(lat2)) - Math.sin(Math.toRadians(lat1)));
    }

    private Polygon lastPolygon() {
        // The newest polygon holds the current outline.
        return map.polygons.get(map.polygons.size() - 1);
    }

    @Test
    public void tappedPointsFormAPolygonWithItsArea() {
        tap(0.0, 0.0);
        tap(0.0, 0.01);
        // Two points enclose nothing, so the screen shows 0.
        assertEquals(0.0, shownArea(), 0.0);
        tap(0.01, 0.01);
        tap(0.01, 0.0);
        // A 1 m² tolerance on about 1.236e6 m².
        assertEquals(rectangle(0.0, 0.01, 0.01), shownArea(), 1.0);
        assertEquals(4, map.markers.size());
        // Still one polygon after four taps: each redraw replaces the previous one rather than
        // stacking.
        assertEquals(1, map.polygons.size());
        assertEquals(4, lastPolygon().getPoints().size());
    }

    @Test
    public void tapsAfterTheScreenIsPausedAndResumedStillFormThePolygon() {
        // Pause and resume happen before any tap, and the delegate taken in openScreen must still
        // receive the clicks.
        controller.pause().resume();
        tap(0.0, 0.0);
        tap(0.0, 0.01);
        tap(0.01, 0.01);
        assertEquals(1, map.polygons.size());
        assertEquals(3, lastPolygon().getPoints().size());
    }

    @Test
    public void areaIsTheSameForEitherWindingAndAwayFromTheEquator() {
        // North, then east, then south winds opposite to the equator test's east, north, west; the
        // expected area at 45° is about 1.749e6 m².
        tap(45.0, 10.0);
        tap(45.01, 10.0);
        tap(45.01, 10.02);
        tap(45.0, 10.02);
        assertEquals(rectangle(45.0, 45.01, 0.02), shownArea(), 1.0);
    }

    @Test
    public void undoDropsTheLastPointAndClearStartsOver() {
        tap(0.0, 0.0);
        tap(0.0, 0.01);
        tap(0.01, 0.01);
        tap(0.01, 0.0);
        // distanceViewInfo acts as undo and removes the last point, marker and vertex.
        activity.findViewById(R.id.distanceViewInfo).performClick();
        assertEquals(3, activity.pendingPoints.size());
        assertEquals(3, map.markers.size());
        assertEquals(3, lastPolygon().getPoints().size());
        // The three remaining corners form a right triangle, half the rectangle, about 618,000 m².
        assertEquals(rectangle(0.0, 0.01, 0.01) / 2, shownArea(), 1.0);

        // actionButton clears points, markers, polygons and the area text.
        activity.findViewById(R.id.actionButton).performClick();
        assertTrue(activity.pendingPoints.isEmpty());
        assertTrue(map.markers.isEmpty());
        assertTrue(map.polygons.isEmpty());
        assertEquals("", activity.areaText.getText().toString());

        // Undo of the only point left clears the map too.
        tap(0.0, 0.0);
        // Undo on a single point empties everything just as clear does.
        activity.findViewById(R.id.distanceViewInfo).performClick();
        assertTrue(activity.pendingPoints.isEmpty());
        assertTrue(map.markers.isEmpty());
        assertTrue(map.polygons.isEmpty());
        assertEquals("", activity.areaText.getText().toString());
    }

    @Test
    public void draggingAVertexReshapesThePolygon() {
        tap(0.0, 0.0);
        tap(0.0, 0.01);
        tap(0.01, 0.01);
        tap(0.01, 0.0);
        // Index 2 is the third tapped point, (0.01, 0.01).
        Marker corner = map.markers.get(2);
        map.performMarkerDrag(corner, new LatLng(0.02, 0.01));
        // The dragged corner makes the rectangle a trapezoid: the rectangle plus half its size.
        assertEquals(new LatLng(0.02, 0.01), activity.pendingPoints.get(2));
        assertEquals(new LatLng(0.02, 0.01), lastPolygon().getPoints().get(2));
        // Moving that corner to 0.02 latitude gives a trapezoid with sides of 0.01 and 0.02: (0.01
        // + 0.02) / 2 × 0.01, which is 1.5 times the rectangle; 50 m² covers the gap from this
        // flat estimate.
        assertEquals(1.5 * rectangle(0.0, 0.01, 0.01), shownArea(), 50.0);
    }

    @Test
    public void mapTypeMenuSetsTheMapType() {
        // The layout click opens a popup menu; the latest one is taken from the shadow.
        activity.findViewById(R.id.areaBtnLayout).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the Hybrid item, as a tap on it would do.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.Hybrid));
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
    }
}
