// Stand-in for the CameraX ExtraSupportedQualityQuirk (outside code).
package androidx.camera.video.internal.compat.quirk;

public class ExtraSupportedQualityQuirk {
}
