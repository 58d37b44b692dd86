// Stand-in for the CameraX video encoder config, obfuscated name (outside code).
package U;

public class e_2 {
}
