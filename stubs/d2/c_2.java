// Stand-in for a Media3 DRM exception, obfuscated name (outside code).
package d2;

public class c_2 {
}
