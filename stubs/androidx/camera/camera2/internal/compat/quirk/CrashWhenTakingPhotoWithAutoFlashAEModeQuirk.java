// Stand-in for the CameraX camera2 CrashWhenTakingPhotoWithAutoFlashAEModeQuirk (outside code).
package androidx.camera.camera2.internal.compat.quirk;

public class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk {
}
