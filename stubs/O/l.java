// Stand-in for a CameraX SurfaceOutput listener, obfuscated name (outside code).
package O;

public class l {
}
