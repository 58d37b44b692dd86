// Stand-in for the CameraX StopCodecAfterSurfaceRemovalCrashMediaServerQuirk (outside code).
package androidx.camera.video.internal.compat.quirk;

public class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
