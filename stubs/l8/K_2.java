// Stand-in for a Guava ImmutableList iterator, obfuscated name (outside code).
package l8;

public class K_2 {
}
