// Stand-in for the Media3 Format.Builder, obfuscated name (outside code).
package S1;

public class s_2 {
}
