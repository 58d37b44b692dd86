/*
 * Computes two boolean flags once, at construction, from device quirk lookups; the selector
 * decides which quirk classes feed each field, and neither field changes afterwards.
 */
package app.dispatch;

import F.s0_2;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

public final class CaptureQuirkFlags {
    /**
     * With a selector other than 1, this field holds the result of the
     * ImageCaptureFailWithAutoFlashQuirk lookup, not a capture-intent check.
     */
    public final boolean captureIntentPreviewQuirk;
    public final boolean imageCaptureFailQuirk;

    /**
     * Selector 1 reads both fields from the passed quirk set; any other value reads one field from
     * it and the other from a separate static lookup.
     */
    public CaptureQuirkFlags(s0_2 deviceQuirks, int selector) {
        switch (selector) {
            case 1:
                boolean captureIntentMatch = false;

                // Scans the matching quirk entries and stops at the first whose b() is true; with
                // no entries, or none true, the flag stays false.
                for(Object quirk : deviceQuirks.d(CaptureIntentPreviewQuirk.class)) {
                    if(((CaptureIntentPreviewQuirk) quirk).b()) {
                        captureIntentMatch = true;
                        break;
                    }
                }

                this.captureIntentPreviewQuirk = captureIntentMatch;
                this.imageCaptureFailQuirk = deviceQuirks.b(ImageCaptureFailedForVideoSnapshotQuirk.class);
                break;
            default:
                this.captureIntentPreviewQuirk = deviceQuirks.b(ImageCaptureFailWithAutoFlashQuirk.class);
                // True whenever the static lookup returns a non-null entry.
                this.imageCaptureFailQuirk = z.a_2.a.c(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
        }

    }
}
