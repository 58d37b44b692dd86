// Stand-in for the Media3 Transformer Composition, obfuscated name (outside code).
package Y2;

public class k_2 {
}
