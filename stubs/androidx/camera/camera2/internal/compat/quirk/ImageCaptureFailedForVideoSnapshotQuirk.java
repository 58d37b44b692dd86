// Stand-in for the CameraX camera2 ImageCaptureFailedForVideoSnapshotQuirk (outside code).
package androidx.camera.camera2.internal.compat.quirk;

public class ImageCaptureFailedForVideoSnapshotQuirk {
}
