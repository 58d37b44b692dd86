// Stand-in for the CameraX DynamicRange, obfuscated name (outside code).
package D;

public class x_2 {
}
