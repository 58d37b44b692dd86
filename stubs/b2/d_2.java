// Stand-in for a Media3 analytics listener type, obfuscated name (outside code).
package b2;

public interface d_2 {
}
