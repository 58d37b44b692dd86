// Stand-in for a CameraX surface-update callback, obfuscated name (outside code).
package U;

public class F_2 {
}
