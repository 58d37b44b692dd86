/*
 * Checks that ServiceWrapper's overlay events react to the overlay-id flag of the shared flag
 * registry. With the flag off, the first event stores its overlay id and reports an open. Once the
 * flag is set through the registry name another screen uses, a later event keeps the stored id and
 * reports a click.
 */
package app.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.demo.carhudspeedometer.FreshStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ads.FlagKeys;
import ads.OverlayEvent;
import ads.OverlayReporter;

/** J31: the ad-flag registry keyed by app.ads.Flag, as ServiceWrapper's overlay events read it. */
@RunWith(RobolectricTestRunner.class)
public class AdFlagRegistryTest {

    @Before
    public void setUp() {
        FreshStart.reset();
    }

    @Test
    public void overlayIdIsKeptUntilTheRegistryFlagTurnsOn() {
        // The flag must be one of the registry's known flags for it to be set and read below.
        assertTrue(app.client.FlagRegistry.instance.flagStore.allFlags.contains(FlagKeys.overlayIdFlag));
        OverlayReporter reporter = new OverlayReporter();
        ServiceWrapper wrapper = new ServiceWrapper(reporter, 0);
        wrapper.handleOverlayEvent(new OverlayEvent("overlay-1", 8152));
        assertEquals("overlay-1", reporter.overlayId);
        assertEquals(Arrays.asList("onLMDOverlayOpened"), reporter.reported);

        // Set under the name SpeedTextActivity reads, seen under the one ServiceWrapper reads.
        adrequest.FlagRegistry.instance.values.put(FlagKeys.overlayIdFlag, Boolean.TRUE);
        try {
            // With the flag on, this event's own id is not stored.
            wrapper.handleOverlayEvent(new OverlayEvent("overlay-2", 8153));
            assertEquals("overlay-1", reporter.overlayId);
            assertEquals(Arrays.asList("onLMDOverlayOpened", "onLMDOverlayClicked"), reporter.reported);
        } finally {
            // The registry instance is shared by every test in the JVM, so the flag is turned back
            // off even when an assertion fails.
            adrequest.FlagRegistry.instance.values.put(FlagKeys.overlayIdFlag, Boolean.FALSE);
        }
    }
}
