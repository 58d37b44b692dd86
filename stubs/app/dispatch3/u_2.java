// Stand-in for the CameraX EncoderImpl.SurfaceInput, obfuscated name (outside code).
package app.dispatch3;

public class u_2 {
}
