/*
 * Runs BackgroundTaskService and NetworkBaseGpsJobIntentService through the Robolectric service
 * lifecycle and checks that each one stops itself once its task is removed. For
 * BackgroundTaskService it also checks the exact messages logged under the "gpsSpeedometer" tag.
 * Shared state is reset before each test.
 */
package com.demo.carhudspeedometer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import com.demo.carhudspeedometer.FreshStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobIntentServicesTest {

    /**
     * Keeps only messages under the "gpsSpeedometer" tag, in logging order, so the test can
     * compare an exact sequence.
     */
    private static List<String> log() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("gpsSpeedometer")) out.add(item.msg);
        return out;
    }

    private static <T extends Service> ServiceController<T> start(Class<T> cls) {
        // Runs onCreate and then onStartCommand with flags 0 and startId 1.
        return Robolectric.buildService(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).create().startCommand(0, 1);
    }

    @Before
    public void setUp() {
        FreshStart.reset();
    }

    @Test
    public void jobIntentServicesStartLogAndStopWithTheTask() {
        ServiceController<BackgroundTaskService> controller = start(BackgroundTaskService.class);
        BackgroundTaskService service = controller.get();
        // Starting the service alone must not make it stop itself.
        assertFalse(shadowOf(service).isStoppedBySelf());
        service.onStopCurrentWork();
        service.onTaskRemoved(new Intent());
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        // Exactly three entries in this order. Starting the service and removing the task add
        // nothing to this tag.
        assertEquals(List.of("onCreate BackgroundTaskService", "onStopCurrentWork BackgroundTaskService",
                "onDestroy BackgroundTaskService"), log());

        // This service is checked only for stopping itself; its log is not compared.
        NetworkBaseGpsJobIntentService network = start(NetworkBaseGpsJobIntentService.class).get();
        assertFalse(shadowOf(network).isStoppedBySelf());
        network.onTaskRemoved(new Intent());
        assertTrue(shadowOf(network).isStoppedBySelf());
    }
}
