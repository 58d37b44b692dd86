// Stand-in for the Media3 DefaultEncoderFactory, obfuscated name (outside code).
package Y2;

public class d_2 {
}
