// Stand-in for the CameraX Timebase, obfuscated name (outside code).
package F;

public class G0_2 {
}
