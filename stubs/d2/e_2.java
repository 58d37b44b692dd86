// Stand-in for a Media3 DRM session event, obfuscated name (outside code).
package d2;

public class e_2 {
}
