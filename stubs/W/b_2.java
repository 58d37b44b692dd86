// Stand-in for a CameraX video state value, obfuscated name (outside code).
package W;

public class b_2 {
}
