/*
 * Checks that ForegroundService returns START_NOT_STICKY from onStartCommand, so it is not
 * restarted after being killed, and that onTaskRemoved stops the service itself.
 */
package com.demo.carhudspeedometer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;

import com.demo.carhudspeedometer.FreshStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {

    @Before
    public void setUp() {
        // Clears static state before the service is built.
        FreshStart.reset();
    }

    @Test
    public void startIsNotStickyAndTaskRemovalStopsIt() {
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class).create();
        ForegroundService service = controller.get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 1));

        // Removing the app's task must make the service call stopSelf.
        service.onTaskRemoved(new Intent());
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
    }
}
