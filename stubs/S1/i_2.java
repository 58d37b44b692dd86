// Stand-in for the Media3 ColorInfo, obfuscated name (outside code).
package S1;

public class i_2 {
}
