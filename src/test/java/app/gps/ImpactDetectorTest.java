/*
 * Feeds linear acceleration samples 20 ms apart into a running ServiceSensor and gathers the
 * sensorEvent broadcasts marked IMPACT. In these cases a peak of 8 m/s² followed by a drop counts
 * as one impact, while a peak under 4 m/s², or a peak that stays above 55 % of itself, gives none.
 * The impact broadcast carries the peak as IMPACT_G and the largest absolute jerk of the window.
 */
package app.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.services.ServiceSensor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** J19: the sensor service's impact detection, the start of a driving event. */
@RunWith(RobolectricTestRunner.class)
public class ImpactDetectorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FreshStart.reset();
    }

    @Test
    public void aSharpPeakThatFallsBackIsBroadcastAsAnImpact() {
        // After the peak of 8 the series falls to 1, which is 12.5 % of 8 and so below 55 % (4.4).
        List<Intent> impacts = feed(0.5f, 2f, 6f, 8f, 7f, 1f, 0.5f);
        assertEquals(1, impacts.size());
        assertEquals(8f, impacts.get(0).getFloatExtra("IMPACT_G", 0f), 0f);
        // The jerk reported is the window's peak |jerk|, |1 - 7| / 0.02 s = 300, not the signed -300.
        assertEquals(300f, impacts.get(0).getFloatExtra("IMPACT_JERK", 0f), 1f);
    }

    @Test
    public void aPeakUnderFourOrOneThatStaysHighIsNoImpact() {
        assertEquals("peak under 4 m/s²", 0, feed(0.5f, 2f, 3.5f, 3f, 2f, 0.5f, 0.2f).size());
        // After the peak of 8 the lowest later value is 5, which is 62.5 % of 8, never under 55 %.
        assertEquals("no drop under 55 % of the peak", 0, feed(0.5f, 2f, 6f, 8f, 7f, 6f, 5f).size());
    }

    /** Linear-acceleration magnitudes 20 ms apart, through the running sensor service. */
    private List<Intent> feed(float... magnitudes) {
        SensorManager sensors = (SensorManager) app.getSystemService(SensorManager.class);
        Sensor linear = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);
        // The sensor is added to the shadow manager before the service starts, so the sensor
        // exists when the service is created.
        shadowOf(sensors).addSensor(linear);
        Robolectric.buildService(ServiceSensor.class).create().startCommand(0, 1);
        long start = SystemClock.elapsedRealtimeNanos();
        for (int i = 0; i < magnitudes.length; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(linear)
                    .setValues(new float[]{magnitudes[i], 0f, 0f}).setTimestamp(start + i * 20_000_000L).build(), linear);
        }
        List<Intent> impacts = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("sensorEvent".equals(sent.getAction()) && sent.getBooleanExtra("IMPACT", false)) {
                impacts.add(sent);
            }
        }
        // Cleared so that a second feed in the same test sees only its own broadcasts.
        shadowOf(app).clearBroadcastIntents();
        return impacts;
    }
}
