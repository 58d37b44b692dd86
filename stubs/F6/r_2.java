// Stand-in for Play services Result, obfuscated name (outside code).
package F6;

public interface r_2 {
}
