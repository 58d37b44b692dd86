// Stand-in for the CameraX camera2 CaptureIntentPreviewQuirk (outside code).
package androidx.camera.camera2.internal.compat.quirk;

public interface CaptureIntentPreviewQuirk {
    /** workaroundByCaptureIntentPreview */
    boolean b();
}
