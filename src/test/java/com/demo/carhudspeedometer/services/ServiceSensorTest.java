/*
 * Feeds simulated accelerometer, magnetometer and linear-acceleration readings into ServiceSensor
 * and checks the "sensorEvent" broadcasts it sends. A receiver registered in setUp collects these
 * broadcasts into `received`. Accelerometer and magnetometer pairs produce orientation broadcasts
 * carrying angles in degrees. A sharp linear-acceleration spike produces one broadcast with IMPACT
 * set and the peak under IMPACT_G and FORCE. The start action decides whether orientation
 * broadcasts are paused or resumed. Every reading is followed by advancing the main looper, so
 * broadcasts are delivered before the assertions read them.
 */
package com.demo.carhudspeedometer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;

import com.demo.carhudspeedometer.FreshStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceSensorTest {
    private Application app;
    private SensorManager sensorManager;
    private Sensor accelerometer, magnetometer, linear;
    private ServiceController<ServiceSensor> controller;
    /**
     * Holds one Bundle of extras per broadcast, in delivery order. The receiver adds to it on the
     * main looper.
     */
    private final List<Bundle> received = new ArrayList<>();

    @Before
    public void setUp() {
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // All three sensors are registered with the shadow SensorManager in setUp, before any test
        // starts the service.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        linear = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(magnetometer);
        shadowOf(sensorManager).addSensor(linear);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(new Bundle(intent.getExtras()));
            }
        }, new IntentFilter("sensorEvent"), Context.RECEIVER_NOT_EXPORTED);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    private ServiceSensor start(String action) {
        // A null action starts the service in its default mode. The tests also use
        // "CMD_PAUSE_ORIENTATION" and "CMD_RESUME_ORIENTATION".
        controller = Robolectric.buildService(ServiceSensor.class, new Intent(app, ServiceSensor.class).setAction(action))
                .create().startCommand(0, 1);
        return controller.get();
    }

    /**
     * The ms value becomes the event timestamp in nanoseconds, so 1020 ms gives 1_020_000_000 ns.
     * The 25 ms idle then advances the looper clock, so each send lands 25 ms after the one
     * before.
     */
    private void send(Sensor sensor, long ms, float... values) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(values).setTimestamp(ms * 1_000_000L).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
    }

    /** The phone lies tipped 30° up from flat, facing north: n readings 50 ms apart. */
    private void tilt(int n) {
        for (int i = 0; i < n; i++) {
            // 4.9 / 8.49 ≈ 0.577, which is tan 30°, and the vector's length is about 9.8 m/s², one
            // gravity.
            send(accelerometer, i * 50, 0f, 4.9f, 8.49f);
            // Each magnetometer reading follows its accelerometer reading by 25 ms, so one pair
            // spans 50 ms.
            send(magnetometer, i * 50 + 25, 0f, 20f, -40f);
        }
    }

    @Test
    public void orientationAndImpactBecomeSensorEvents() {
        ServiceSensor service = start(null);
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertNotNull(n);
        assertEquals("Driver Assistance Ready", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Readings come 25 ms apart and broadcasts at most every 40 ms: one per pair. The filters
        // settle on the median of the recent readings, in degrees.
        tilt(40);
        // Forty pairs over 2000 ms give forty broadcasts. Only one reading per 50 ms pair can
        // clear the 40 ms spacing.
        assertEquals(40, received.size());
        // The last broadcast is read after all forty pairs have been sent.
        Bundle angles = received.get(39);
        assertFalse(angles.getBoolean("IMPACT"));
        assertEquals(-30f, angles.getFloat("SensorAngleYIntent"), 0.5f);
        assertEquals(0f, angles.getFloat("SensorAngleXIntent"), 0.5f);

        // A 6 m/s² spike that falls back within 100 ms is an impact.
        send(linear, 1000, 0.5f, 0f, 0f);
        send(linear, 1020, 6f, 0f, 0f);
        send(linear, 1120, 1f, 0f, 0f);
        Bundle impact = received.get(received.size() - 1);
        assertTrue(impact.getBoolean("IMPACT"));
        // Both IMPACT_G and FORCE hold the raw peak of 6 m/s² here.
        assertEquals(6f, impact.getFloat("IMPACT_G"), 1e-4);
        assertEquals(6f, impact.getFloat("FORCE"), 1e-4);
    }

    @Test
    public void impactNeedsPeakJerkAndDropWithin100ms() {
        start(null);
        // Slow: 6 falling to 2 over 150 ms is a jerk of about 27/s, under 40.
        send(linear, 0, 6f, 0f, 0f);
        send(linear, 150, 2f, 0f, 0f);
        // Sharp rise that stays up: 5 is not below 55 % of the peak 6.
        send(linear, 1000, 0.5f, 0f, 0f);
        send(linear, 1020, 6f, 0f, 0f);
        send(linear, 1120, 5f, 0f, 0f);
        // Sharp but small: peak 3.5 is under 4.
        send(linear, 2000, 0.5f, 0f, 0f);
        send(linear, 2020, 3.5f, 0f, 0f);
        send(linear, 2120, 0.5f, 0f, 0f);
        // No orientation readings are sent in this test, so every entry in received would be an
        // impact broadcast.
        assertEquals(0, received.size());
        // All three at once: the impact.
        send(linear, 3000, 0.5f, 0f, 0f);
        // Peak 8 is above 4, and the fall to 1 is below 55 % of 8, which is 4.4.
        send(linear, 3020, 8f, 0f, 0f);
        send(linear, 3120, 1f, 0f, 0f);
        assertEquals(1, received.size());
        assertEquals(8f, received.get(0).getFloat("IMPACT_G"), 1e-4);
    }

    @Test
    public void pauseStopsOrientationBroadcastsAndResumeRestartsThem() {
        start("CMD_PAUSE_ORIENTATION");
        tilt(2);
        assertEquals(0, received.size());
        // The paused service is destroyed before start replaces the controller field, because
        // tearDown destroys only the last one.
        controller.destroy();

        start("CMD_RESUME_ORIENTATION");
        tilt(2);
        // Two pairs give two broadcasts, one per pair, as in tilt(40).
        assertEquals(2, received.size());
    }

    @Test
    public void orientationBroadcastsAreThrottledTo40ms() {
        start(null);
        // Five alternating readings only nanoseconds apart, with no looper time passing between
        // them. The 40 ms spacing is measured on the clock that idleFor advances, so this burst
        // yields one broadcast.
        for (int i = 0; i < 5; i++) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(i % 2 == 0 ? accelerometer : magnetometer)
                    .setValues(i % 2 == 0 ? new float[]{0f, 4.9f, 8.5f} : new float[]{0f, 20f, -40f}).setTimestamp(i).build());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // At 20 ms after the burst this reading is still inside the 40 ms window, so it adds no
        // broadcast.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 4.9f, 8.5f}).setTimestamp(5).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        // At 45 ms the window has passed, so this reading brings the count to two.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 4.9f, 8.5f}).setTimestamp(6).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
    }
}
