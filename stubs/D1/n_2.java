// Stand-in for a Firebase measurement value, obfuscated name (outside code).
package D1;

public class n_2 {
}
