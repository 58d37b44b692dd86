// Stand-in for the CameraX LiveData observer adapter, obfuscated name (outside code).
package F;

public class c0_2 {
}
