// Stand-in for a Media3 executor type, obfuscated name (outside code).
package Z1;

public interface c0_2 {
}
