// Stand-in for the Media3 Effect, obfuscated name (outside code).
package S1;

public interface l_2 {
}
