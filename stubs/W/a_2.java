// Stand-in for the CameraX MediaSpec, obfuscated name (outside code).
package W;

public class a_2 {
}
