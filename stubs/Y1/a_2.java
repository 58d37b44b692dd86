// Stand-in for a Media3 CryptoConfig, obfuscated name (outside code).
package Y1;

public class a_2 {
}
